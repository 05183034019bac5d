/*
 * Loads the mod once with a config setting chunkChance to 7 and an egg file with two kinds, Tiny
 * and Huge, but no pokemon or pokestop pool files, then checks what loading wrote and registered.
 * The missing pool files are written by the mod, with content that includes a common pokemon pool
 * and a pokegostop pokestop pool. The files the test supplied are read as they stand and not
 * overwritten.
 */
package selnolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import selnolix.api.Registry;
import selnolix.config.Config;
import selnolix.tileentities.TileEntityPokeball;
import selnolix.tileentities.TileEntityPokestop;

/** Loading, the config, the user's pools, item models and colours. */
public class LoadTest
{
    @BeforeClass
    public static void load() throws Exception
    {
        ModLoader.load(false,
                "selnolix.cfg", "pokestops {\n    I:chunkChance=7\n}\n",
                "pool_eggs.json", "{\"data\":[{\"key\":\"Tiny\",\"distance\":10,\"pools\":[\"common\"],\"colour\":255},"
                        + "{\"key\":\"Huge\",\"distance\":99,\"pools\":[\"rare\"],\"colour\":65280}]}");
    }

    @Test
    public void loadsFilesRegistriesAndRenderers() throws Exception
    {
        // These pool files did not exist before loading, so reading them shows the mod created
        // them.
        assertTrue(ModLoader.read("pool_pokemon.json").contains("\"data\""));
        assertTrue(ModLoader.read("pool_pokestop.json").contains("pokegostop"));
        assertTrue(ModLoader.read("pool_eggs.json").contains("Tiny"));
        assertTrue(Registry.getPoolPokemon().containsKey("common"));
        assertTrue(Registry.getPoolPokestop().containsKey("pokegostop"));
        for (String name : Arrays.asList("egg", "egg_hatching", "pokestop", "pokeball"))
        {
            assertNotNull(name, Item.func_111206_d("selnolix:" + name));
            // Meta 0 of each of the four items must map to that item's inventory model.
            assertEquals("selnolix:" + name + "#inventory", Minecraft.func_71410_x().func_175599_af().func_175037_a().models.get("selnolix:" + name + "@0").toString());
        }
        assertEquals(TileEntityPokestop.class, GameRegistry.TILE_ENTITIES.get("pokestop"));
        assertEquals(TileEntityPokeball.class, GameRegistry.TILE_ENTITIES.get("pokeball"));
        assertNotNull(ClientRegistry.RENDERERS.get(TileEntityPokestop.class));
        assertNotNull(ClientRegistry.RENDERERS.get(TileEntityPokeball.class));
        // Huge is the second egg kind and has id 2, so egg meta 2 has a model as well.
        assertNotNull(Minecraft.func_71410_x().func_175599_af().func_175037_a().models.get("selnolix:egg@2"));
    }

    @Test
    public void keepsTheUsersChunkChance() throws Exception
    {
        assertEquals(7, Config.chunkChance);
        assertTrue(ModLoader.read("selnolix.cfg").contains("I:chunkChance=7"));
    }

    @Test
    public void readsTheUsersEggsWithIdsInFileOrder()
    {
        // Ids start at 1 and follow file order, so no kind has id 0.
        assertEquals(Integer.valueOf(1), Registry.getPoolEggID().get("Tiny"));
        assertEquals(Integer.valueOf(2), Registry.getPoolEggID().get("Huge"));
        assertEquals(99, Registry.getPoolEgg().get("Huge").getDistance(), 0);
    }

    @Test
    public void tintsEggsByKind()
    {
        Minecraft.ItemColors colours = Minecraft.func_71410_x().getItemColors();
        // Meta 2 is Huge and takes its colour 65280, while meta 0 matches no kind and gets white.
        assertEquals(65280, colours.func_186728_a(new ItemStack(Item.func_111206_d("selnolix:egg"), 1, 2), 0));
        assertEquals(0xFFFFFF, colours.func_186728_a(new ItemStack(Item.func_111206_d("selnolix:egg"), 1, 0), 0));
        ItemStack hatching = new ItemStack(Item.func_111206_d("selnolix:egg_hatching"));
        // A hatching egg without a tag is white; once its egg tag is 1 it takes Tiny's colour 255.
        assertEquals(0xFFFFFF, colours.func_186728_a(hatching, 0));
        hatching.func_77982_d(new NBTTagCompound());
        hatching.func_77978_p().func_74768_a("egg", 1);
        assertEquals(255, colours.func_186728_a(hatching, 0));
    }
}
