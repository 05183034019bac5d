// Stand-in for Forge's GameRegistry: world generators and tile entity ids.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry
{
    private static final List<IWorldGenerator> generators = new ArrayList<>();
    /** tile entity id -> class */
    public static final BiMap<String, Class<? extends TileEntity>> TILE_ENTITIES = HashBiMap.create();

    public static void registerWorldGenerator(IWorldGenerator generator, int weight)
    {
        generators.add(generator);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id)
    {
        TILE_ENTITIES.put(id, tileClass);
    }

    /** Runs every generator with a Random seeded from the chunk. */
    public static void generateWorld(int chunkX, int chunkZ, World world)
    {
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
        generators.forEach(g -> g.generate(random, chunkX, chunkZ, world, null, null));
    }
}
