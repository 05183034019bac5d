// Stand-in for Minecraft's World: holds block states, tile entities and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World
{
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
    public final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    public World(int dimension, boolean isRemote)
    {
        this.field_73011_w = new WorldProvider(dimension);
        this.field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos)
    {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** As a chunk does: the same state again changes nothing; a new block drops the old tile and makes its own. */
    public boolean func_175656_a(BlockPos pos, IBlockState state)
    {
        // No neighbour is notified and no height is checked here, while Minecraft's returns false
        // outside the build height and updates neighbours.
        if (func_180495_p(pos) == state) return false;
        blocks.put(pos, state);
        tileEntities.remove(pos);
        TileEntity tile = state.func_177230_c().createTileEntity(this, state);
        if (tile != null) func_175690_a(pos, tile);
        return true;
    }

    public void func_175690_a(BlockPos pos, TileEntity tile)
    {
        tile.field_145850_b = this;
        tile.func_174878_a(pos);
        tileEntities.put(pos, tile);
    }

    public TileEntity func_175625_s(BlockPos pos)
    {
        return tileEntities.get(pos);
    }

    public boolean func_175623_d(BlockPos pos)
    {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    public int func_72940_L()
    {
        return 256;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box)
    {
        // Tests each entity's position as a point against inclusive bounds, while Minecraft tests
        // whether the entity's own box intersects the given one.
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.field_70165_t, e.field_70163_u, e.field_70161_v)).map(type::cast).collect(Collectors.toList());
    }

    public boolean func_72838_d(Entity entity)
    {
        return entities.add(entity);
    }
}
