// Stand-in for Minecraft's BlockContainer: a block that owns a tile entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Keeps Block's MODEL render type; Minecraft's BlockContainer returns INVISIBLE.
 */
public abstract class BlockContainer extends Block
{
    protected BlockContainer(Material material)
    {
        super(material);
    }

    public abstract TileEntity func_149915_a(World world, int meta);

    @Override
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return func_149915_a(world, 0);
    }
}
