/*
 * Picks one random column per chunk in dimension 0 and finds the ground there by scanning down. It
 * skips the chunk for a fixed set of ground materials, or when any Pokestop layout offset fails a
 * block check. Otherwise it may place a Pokestop or a Pokeball with its tile entity and its offset
 * blocks.
 */
package selnolix.world;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

import selnolix.blocks.PBlocks;
import selnolix.config.Config;
import selnolix.tileentities.TileEntityPokeball;
import selnolix.tileentities.TileEntityPokestop;

public class WorldGeneratorPoke implements IWorldGenerator {

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        if(world.field_73011_w.getDimension() != 0) return;

        // Scan down from the world height to the first non-air block
        BlockPos pos = new BlockPos((chunkX << 4) + random.nextInt(16), world.func_72940_L(), (chunkZ << 4) + random.nextInt(16));
        while(world.func_175623_d(pos)) {
            pos = pos.func_177982_a(0, -1, 0);
            // Gives up on the chunk if the scan reaches y 0 without finding ground.
            if(pos.func_177956_o() <= 0) return;
        }
        pos = pos.func_177984_a();

        Material mat = world.func_180495_p(pos.func_177977_b()).func_185904_a();
        if(mat == Material.field_151586_h || mat == Material.field_151584_j || mat == Material.field_151585_k || mat == Material.field_151577_b || mat == Material.field_151582_l || mat == Material.field_151579_a || mat == Material.field_151570_A || mat == Material.field_151594_q) return;

        // A single offset that fails the check aborts the whole placement. The Pokeball branch is
        // also gated by these Pokestop offsets.
        for (Map.Entry<int[], Block> ent : TileEntityPokestop.locations.entrySet())
            if(!world.func_180495_p(pos.func_177982_a(ent.getKey()[0], ent.getKey()[1], ent.getKey()[2])).func_177230_c().func_176200_f(world, pos.func_177982_a(ent.getKey()[0], ent.getKey()[1], ent.getKey()[2]))) {
                return;
            }

        // A lambda can only capture an effectively final copy, because pos is reassigned above.
        final BlockPos nPos = pos;
        // Config.chunkChance must be positive or nextInt throws. With 10, about 1 chunk in 10 gets
        // a structure, split about 5% Pokestop and 5% Pokeball.
        if (random.nextInt(Config.chunkChance) == 0) {
            if (random.nextBoolean()) {
                world.func_175656_a(pos, PBlocks.POKESTOP.func_176223_P());
                world.func_175690_a(pos, PBlocks.POKESTOP.createTileEntity(world, PBlocks.POKESTOP.func_176223_P()));
                TileEntityPokestop.locations.forEach((key, value) -> world.func_175656_a(nPos.func_177982_a(key[0], key[1], key[2]), value.func_176223_P()));
            } else {
                world.func_175656_a(pos, PBlocks.POKEBALL.func_176223_P());
                world.func_175690_a(pos, PBlocks.POKEBALL.createTileEntity(world, PBlocks.POKEBALL.func_176223_P()));
                // Each value here is passed straight to the setter, whereas the Pokestop branch
                // converts each Block value first.
                TileEntityPokeball.locations.forEach((key, value) -> world.func_175656_a(nPos.func_177982_a(key[0], key[1], key[2]), value));
            }
        }
    }

}
