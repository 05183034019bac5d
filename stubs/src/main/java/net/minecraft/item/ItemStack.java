// Stand-in for Minecraft's ItemStack: an item, a count, a metadata value and an optional NBT tag.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack
{
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    private int count;
    int itemDamage;
    private NBTTagCompound tag;

    public ItemStack(Item item)
    {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int meta)
    {
        this.item = item;
        this.count = count;
        this.itemDamage = meta;
    }

    public NBTTagCompound func_77978_p()
    {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag)
    {
        this.tag = tag;
    }

    public boolean func_77942_o()
    {
        return tag != null;
    }

    public int func_77952_i()
    {
        return itemDamage;
    }

    public Item func_77973_b()
    {
        // The empty stack gives null here, while Minecraft's gives air for any empty stack.
        return item;
    }

    public int func_190916_E()
    {
        return func_190926_b() ? 0 : count;
    }

    public boolean func_77969_a(ItemStack other)
    {
        return other.item == item && other.itemDamage == itemDamage;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b)
    {
        return a.func_190926_b() && b.func_190926_b() || a.func_77969_a(b) && a.count == b.count && Objects.equals(a.tag, b.tag);
    }

    public void func_190918_g(int amount)
    {
        count -= amount;
    }

    public boolean func_190926_b()
    {
        return item == null || count <= 0;
    }

    public String func_82833_r()
    {
        // Any custom name in the tag is ignored here, while Minecraft shows that name first.
        return item.func_77653_i(this);
    }

    public ItemStack func_77946_l()
    {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count, itemDamage);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }
}
