// Stand-in for Minecraft's TileEntity: its world, its position and its NBT form.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntity
{
    public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    public World field_145850_b;
    private BlockPos pos = new BlockPos(0, 0, 0);

    public BlockPos func_174877_v()
    {
        return pos;
    }

    public void func_174878_a(BlockPos pos)
    {
        this.pos = pos;
    }

    public void func_70296_d()
    {
    }

    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        nbt.func_74778_a("id", GameRegistry.TILE_ENTITIES.inverse().get(getClass()));
        nbt.func_74768_a("x", pos.func_177958_n());
        nbt.func_74768_a("y", pos.func_177956_o());
        nbt.func_74768_a("z", pos.func_177952_p());
        return nbt;
    }

    public void func_145839_a(NBTTagCompound nbt)
    {
        this.pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }

    public AxisAlignedBB getRenderBoundingBox()
    {
        // Always the one-block cube at the position here, while Forge derives the box from the
        // block and can give the infinite box.
        return new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public double func_145833_n()
    {
        return 4096.0D;
    }
}
