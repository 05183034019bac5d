// Stand-in for Minecraft's InventoryPlayer: 36 main slots, one off-hand slot and the selected slot.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer
{
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;

    public ItemStack func_70301_a(int slot)
    {
        return field_70462_a.get(slot);
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        field_70462_a.set(slot, stack);
    }

    public ItemStack func_70448_g()
    {
        // Minecraft returns an empty stack when the selected slot is outside hotbar slots 0 to 8;
        // this stub does not.
        return field_70462_a.get(field_70461_c);
    }

    public boolean func_70431_c(ItemStack stack)
    {
        return field_70462_a.stream().anyMatch(s -> !s.func_190926_b() && s.func_77969_a(stack))
                || field_184439_c.stream().anyMatch(s -> !s.func_190926_b() && s.func_77969_a(stack));
    }
}
