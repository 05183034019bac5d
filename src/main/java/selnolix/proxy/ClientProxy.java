/*
 * Client-side proxy that sets up the mod's rendering. registerRenders binds special renderers to
 * the two tile entity types and creates the client event handler. initRenders points each item and
 * block item from the render maps at its inventory model and installs colour handlers for the two
 * egg items. getPlayer returns the local client player, which MessageItemSync reads through
 * Selnolix.PROXY to find the stack it updates.
 */
package selnolix.proxy;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import selnolix.api.Registry;
import selnolix.blocks.PBlocks;
import selnolix.client.render.ModelPokestop;
import selnolix.client.render.RenderPokestop;
import selnolix.events.ClientEventHandler;
import selnolix.items.IMetaItem;
import selnolix.items.PItems;
import selnolix.tileentities.TileEntityPokeball;
import selnolix.tileentities.TileEntityPokestop;

public class ClientProxy extends CommonProxy
{
    @Override
	public void registerRenders()
	{
		super.registerRenders();
		new ClientEventHandler();
		// Both tile entity types get the same renderer class, each with its own renderer and model
		// instance.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPokestop.class, new RenderPokestop(new ModelPokestop()));
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPokeball.class, new RenderPokestop(new ModelPokestop()));
	}

	@Override
	public void initRenders()
	{
		final RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
		
		// Each entry's key becomes the model name "selnolix:<key>" with the "inventory" variant.
		for (Map.Entry<String, Item> ent : PItems.renderMap.entrySet())
		{
		    if (ent.getValue() instanceof IMetaItem)
		    {
		        IMetaItem metaItem = (IMetaItem) ent.getValue();
		        // Every metadata value an IMetaItem lists is mapped to that one model location, so
		        // all its variants share a single model.
		        for (int i :  metaItem.getMetaData())
		        {
		            renderItem.func_175037_a().func_178086_a(ent.getValue(), i, new ModelResourceLocation("selnolix:" + ent.getKey(), "inventory"));
		        }
		    }
		    // Metadata 0 is registered for every item, including metadata items whose list may
		    // already contain 0.
		    renderItem.func_175037_a().func_178086_a(ent.getValue(), 0, new ModelResourceLocation("selnolix:" + ent.getKey(), "inventory"));
		}
		
		for (Map.Entry<String, Block> ent : PBlocks.renderMap.entrySet())
        {
            // Blocks are registered through their item form, always at metadata 0.
            renderItem.func_175037_a().func_178086_a(Item.func_150898_a(ent.getValue()), 0, new ModelResourceLocation("selnolix:" + ent.getKey(), "inventory"));
        }
		Minecraft.func_71410_x().getItemColors().func_186730_a(new IItemColor()
        {
            @Override
            public int func_186726_a(ItemStack stack, int tintIndex)
            {
                // A damage value above 0 is taken as an egg id, and the inverse id map turns it
                // back into the egg pool key whose entry supplies the colour. tintIndex is not
                // checked, so every tinted layer gets that same colour.
                if (stack.func_77952_i() > 0)
                {
                    return Registry.getPoolEgg().get(Registry.getPoolEggID().inverse().get(stack.func_77952_i())).getColour();
                }
                // 16777215 is 0xFFFFFF, white, which leaves the texture untinted.
                return 16777215;
            }
        }, PItems.EGG);
        Minecraft.func_71410_x().getItemColors().func_186730_a((stack, tintIndex) ->
        {
            // The hatching egg takes its id from the "egg" NBT integer instead of its damage.
            // Without a tag or without that key it stays white.
            if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("egg"))
            {
                return Registry.getPoolEgg().get(Registry.getPoolEggID().inverse().get(stack.func_77978_p().func_74762_e("egg"))).getColour();
            }
            return 16777215;
        }, PItems.EGG_HATCHING);
	}
	
	@Override
    public EntityPlayer getPlayer()
    {
        // Null when no client player exists, such as before a world is joined.
        return Minecraft.func_71410_x().field_71439_g;
    }
}
