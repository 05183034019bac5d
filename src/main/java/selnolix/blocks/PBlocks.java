/*
 * Owns the single POKESTOP and POKEBALL instances and their registration. preInit puts an instance
 * on the Forge event bus and builds both tile entities' location tables. When Forge posts the
 * registry events, registerBlocks registers each block with its tile entity class, and
 * registerItems adds an ItemBlock for each under the same name.
 */
package selnolix.blocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

import selnolix.reference.Reference;
import selnolix.tileentities.TileEntityPokeball;
import selnolix.tileentities.TileEntityPokestop;

public class PBlocks {

    /**
     * Filled by registerBlock with texture name to block; both current calls pass the key as the
     * texture.
     */
    public static Map<String, Block> renderMap = new HashMap<String, Block>();
    public static BlockPokestop POKESTOP = new BlockPokestop();
    public static BlockPokeball POKEBALL = new BlockPokeball();

    public static void preInit() {
        MinecraftForge.EVENT_BUS.register(new PBlocks());
        // getStateForPlacement of each block iterates the tables built here.
        TileEntityPokestop.buildLocations();
        TileEntityPokeball.buildLocations();
    }

    private static void registerBlock(IForgeRegistry<Block> registry, Block block, String key, String texture, Class tile) {
	    block.func_149663_c(key).func_149647_a(Reference.tab);
	    renderMap.put(texture, block);
	    // One key feeds func_149663_c, the "selnolix:" registry name and, when tile is set, the
	    // tile entity id.
	    registry.register(block.setRegistryName(new ResourceLocation("selnolix:" + key)));
	    if (tile != null) {
            // The tile entity id is the bare key, without the selnolix: prefix.
            GameRegistry.registerTileEntity(tile, key);
        }
    }

    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event) {
		registerBlock(event.getRegistry(), POKESTOP, "pokestop", "pokestop",TileEntityPokestop.class);
		registerBlock(event.getRegistry(), POKEBALL, "pokeball", "pokeball",TileEntityPokeball.class);
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new ItemBlock(POKESTOP).setRegistryName(new ResourceLocation("selnolix:pokestop")));
        event.getRegistry().register(new ItemBlock(POKEBALL).setRegistryName(new ResourceLocation("selnolix:pokeball")));
    }
}
