// Stand-in for Minecraft's EnumFacing.
package net.minecraft.util;

public enum EnumFacing
{
    DOWN(0, 0), UP(0, 0), NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int x, z;

    EnumFacing(int x, int z)
    {
        this.x = x;
        this.z = z;
    }

    public int func_82601_c()
    {
        return x;
    }

    public int func_82599_e()
    {
        return z;
    }
}
