// Stand-in for Minecraft's Block: one default state, a material, names and the placement hooks.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block
{
    private final Material material;
    /**
     * The only state this block ever has; Minecraft blocks can have many states, one for each
     * combination of properties.
     */
    private final IBlockState defaultState = new IBlockState()
    {
        @Override
        public Block func_177230_c()
        {
            return Block.this;
        }

        @Override
        public Material func_185904_a()
        {
            return material;
        }
    };
    private String unlocalizedName;
    private ResourceLocation registryName;

    public Block(Material material)
    {
        this.material = material;
    }

    public Block func_149663_c(String name)
    {
        this.unlocalizedName = "tile." + name;
        return this;
    }

    public String func_149739_a()
    {
        return unlocalizedName;
    }

    /**
     * Ignores the tab; Minecraft stores it.
     */
    public Block func_149647_a(CreativeTabs tab)
    {
        return this;
    }

    public Block setRegistryName(ResourceLocation name)
    {
        this.registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName()
    {
        return registryName;
    }

    public IBlockState func_176223_P()
    {
        return defaultState;
    }

    public boolean func_176200_f(World world, BlockPos pos)
    {
        return material.func_76222_j();
    }

    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return null;
    }

    /**
     * Does nothing; Minecraft sets the hardness to -1.
     */
    protected Block func_149722_s()
    {
        return this;
    }

    /**
     * Ignores the value; Minecraft sets the light level from it.
     */
    protected Block func_149715_a(float value)
    {
        return this;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        return func_176223_P();
    }
}
