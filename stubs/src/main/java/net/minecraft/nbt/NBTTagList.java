// Stand-in for Minecraft's NBTTagList: a list of compounds.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList
{
    final List<NBTTagCompound> tags = new ArrayList<>();

    public void func_74742_a(NBTTagCompound tag)
    {
        tags.add(tag);
    }

    public int func_74745_c()
    {
        return tags.size();
    }

    public NBTTagCompound func_150305_b(int index)
    {
        // An index out of range throws here, while Minecraft gives a new empty compound.
        return tags.get(index);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags);
    }

    @Override
    public int hashCode()
    {
        return tags.hashCode();
    }

    @Override
    public String toString()
    {
        return tags.toString();
    }
}
