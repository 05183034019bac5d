// Stand-in for Minecraft's Item: names, creative tab, stack size and the hooks the mod overrides.
package net.minecraft.item;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Item
{
    /** Filled by the host's item registry. */
    public static final Map<ResourceLocation, Item> REGISTRY = new HashMap<>();
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    private static final Map<String, Properties> LANGS = new HashMap<>();

    private ResourceLocation registryName;
    private String unlocalizedName;
    private CreativeTabs tab;

    /**
     * Ignores the flag, which Minecraft stores.
     */
    public Item func_77627_a(boolean hasSubtypes)
    {
        return this;
    }

    /**
     * Ignores the size; Minecraft stores it.
     */
    public Item func_77625_d(int maxStackSize)
    {
        return this;
    }

    public Item func_77655_b(String name)
    {
        this.unlocalizedName = "item." + name;
        return this;
    }

    public String func_77667_c(ItemStack stack)
    {
        return unlocalizedName;
    }

    public Item func_77637_a(CreativeTabs tab)
    {
        this.tab = tab;
        return this;
    }

    public Item setRegistryName(ResourceLocation name)
    {
        this.registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName()
    {
        return registryName;
    }

    public int getDamage(ItemStack stack)
    {
        return stack.itemDamage;
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag)
    {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected)
    {
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    protected boolean func_194125_a(CreativeTabs tab)
    {
        // Minecraft also matches the search tab and never matches an item with no tab; here a null
        // tab matches an item that has none.
        return tab == this.tab;
    }

    /** The unlocalized name + ".name", translated through assets/<domain>/lang/en_us.lang, else the key itself. */
    public String func_77653_i(ItemStack stack)
    {
        String key = func_77667_c(stack) + ".name";
        // Reads only en_us from the item's own domain; Minecraft uses the current language across
        // all domains.
        Properties lang = LANGS.computeIfAbsent(registryName.func_110624_b(), domain -> {
            Properties properties = new Properties();
            try (InputStream in = Item.class.getResourceAsStream("/assets/" + domain + "/lang/en_us.lang"))
            {
                if (in != null) properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
            return properties;
        });
        return lang.getProperty(key, key);
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
    {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        return !ItemStack.func_77989_b(oldStack, newStack);
    }

    public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack)
    {
        return !oldStack.func_77969_a(newStack);
    }

    public static Item func_150898_a(Block block)
    {
        // Gives null for an unmapped block; Minecraft returns air.
        return BLOCK_TO_ITEM.get(block);
    }

    public static Item func_111206_d(String id)
    {
        // Looks up names only; Minecraft also parses numeric ids.
        return REGISTRY.get(new ResourceLocation(id));
    }
}
