/*
 * Forge entry point of the mod, limited to Minecraft 1.12.2. FML calls preInit, init and postInit
 * in turn. preInit sets the config folder, then starts config, items, blocks, packets, renders and
 * world generation in a fixed order. init finishes renders through the proxy, and postInit does
 * nothing. FML fills PROXY with ClientProxy or CommonProxy, depending on the side, before any
 * handler runs, so the same calls work on both sides.
 */
package selnolix;

import java.io.File;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import selnolix.blocks.PBlocks;
import selnolix.config.Config;
import selnolix.items.PItems;
import selnolix.network.PacketHandler;
import selnolix.proxy.CommonProxy;
import selnolix.reference.Reference;
import selnolix.world.WorldGeneratorPoke;

@Mod(modid = Reference.MODID, 
        name = Reference.NAME, 
        version = Reference.VERSION, 
        acceptedMinecraftVersions = "[1.12.2]")
public class Selnolix {

    @SidedProxy(clientSide = "selnolix.proxy.ClientProxy", serverSide = "selnolix.proxy.CommonProxy")
    public static CommonProxy PROXY;
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        // The config directory is a SelnoLix folder beside the suggested config file. It is set
        // first so every later step in preInit can use it.
        Reference.CONFIG_DIR = new File(e.getSuggestedConfigurationFile().getParent(), File.separator + "SelnoLix" + File.separator);
    	Config.load();
    	PItems.preInit();
    	PBlocks.preInit();
    	PacketHandler.preInit();
        PROXY.registerRenders();
        // Weight 0 is the value Forge uses to order this generator among the registered world
        // generators.
        GameRegistry.registerWorldGenerator(new WorldGeneratorPoke(), 0);
        Config.registerJsons();
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent e)
    {
        PROXY.initRenders();
    }
    
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e)
    {
       
    }
        
}
