// Stand-in for Minecraft's client: its task queue, player, world, HUD, textures, item models and item colours.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public final GuiIngame field_71456_v = new GuiIngame();
    private final TextureManager textureManager = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    /** Schedules a task on the game thread; the stand-in has only that thread, so it runs at once. */
    public void func_152344_a(Runnable task)
    {
        task.run();
    }

    public TextureManager func_110434_K()
    {
        return textureManager;
    }

    public RenderItem func_175599_af()
    {
        return renderItem;
    }

    public ItemColors getItemColors()
    {
        return itemColors;
    }

    public static class TextureManager
    {
        public void func_110577_a(ResourceLocation texture)
        {
            // Only checks that the file exists and warns if it does not; Minecraft binds the
            // texture for drawing.
            if (Minecraft.class.getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()) == null)
                System.err.println("WARN missing texture " + texture);
        }
    }

    public static class ItemColors
    {
        private final Map<Item, IItemColor> handlers = new HashMap<>();

        public void func_186730_a(IItemColor color, Item... items)
        {
            for (Item item : items) handlers.put(item, color);
        }

        /** -1 (no tint) for an item with no handler. */
        public int func_186728_a(ItemStack stack, int tintIndex)
        {
            IItemColor color = handlers.get(stack.func_77973_b());
            return color == null ? -1 : color.func_186726_a(stack, tintIndex);
        }
    }
}
