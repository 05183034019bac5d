// Stand-in for Minecraft's CreativeTabs: every tab made is kept in one list.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs
{
    public static final List<CreativeTabs> field_78032_a = new ArrayList<>();
    private final String label;

    public CreativeTabs(String label)
    {
        this.label = label;
        field_78032_a.add(this);
    }

    public String func_78013_b()
    {
        return label;
    }

    public abstract ItemStack func_78016_d();
}
