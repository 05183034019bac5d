/*
 * Loads the mod once with chunkChance 1 and drives world generation, block placement, hand-outs,
 * cooldowns, save and reload, client sync and rendering through Launcher commands. clear moves
 * nextX 1000 blocks east before every test, so each test's block stands away from the blocks of
 * earlier tests in the shared world. clear also empties the chat and the main slots.
 */
package selnolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.pixelmonmod.pixelmon.client.ClientProxy;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.lwjgl.opengl.GL11;

import selnolix.api.Registry;
import selnolix.tileentities.TileEntityPokeball;
import selnolix.tileentities.TileEntityPokestop;

/** Structures, hand-outs, cooldowns, saving, sync and rendering. */
public class WorldTest
{
    static Launcher mc;
    static int nextX = 0;

    @BeforeClass
    public static void load() throws Exception
    {
        // With chunkChance 1, a single gen on open stone ground is expected to place exactly one
        // tile.
        mc = ModLoader.load(false, "selnolix.cfg", "pokestops {\n    I:chunkChance=1\n}\n");
    }

    @Before
    public void clear()
    {
        mc.player.chat.clear();
        Collections.fill(mc.player.field_71071_by.field_70462_a, ItemStack.field_190927_a);
        nextX += 1000;
    }

    @Test
    public void generatesOnDryOpenGroundInTheOverworldOnly()
    {
        // gen lays stone at y 63 across chunk 3 0 and runs the generator, so the tile must sit at
        // y 64 with x >> 4 equal to 3, that is x 48 to 63.
        mc.run("gen 3 0");
        assertEquals(1, mc.server.tileEntities.size());
        TileEntity tile = mc.server.tileEntities.values().iterator().next();
        assertEquals(64, tile.func_174877_v().func_177956_o());
        assertEquals(3, tile.func_174877_v().func_177958_n() >> 4);
        // Only the tile map is cleared, so the later checks see only tiles that are placed from
        // here on.
        mc.server.tileEntities.clear();

        // Water ground, grass ground and a nether world with dimension -1 on stone must each
        // produce no tile.
        mc.run("gen 5 0 water");
        mc.run("gen 6 0 grass");
        World nether = new World(-1, false);
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                nether.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
        GameRegistry.generateWorld(0, 0, nether);
        assertTrue(mc.server.tileEntities.isEmpty());
        assertTrue(nether.tileEntities.isEmpty());

        // Stone at the layout's top rim all around chunk 8 0: some offset of every spot in it is blocked.
        for (int x = 120; x < 152; x++)
            for (int z = -8; z < 24; z++)
                if (x < 128 || x > 143 || z < 0 || z > 15) mc.server.func_175656_a(new BlockPos(x, 73, z), Blocks.field_150348_b.func_176223_P());
        mc.run("gen 8 0");
        assertTrue(mc.server.tileEntities.isEmpty());
    }

    @Test
    public void placingAPokestopBuildsItsStructure()
    {
        mc.run("place pokestop " + nextX + " 64 0");
        assertStructure(TileEntityPokestop.class, TileEntityPokestop.locations);
    }

    @Test
    public void placingAPokeballBuildsItsStructure()
    {
        mc.run("place pokeball " + nextX + " 64 0");
        assertStructure(TileEntityPokeball.class, TileEntityPokeball.locations);
    }

    /**
     * layout maps offsets to either a Block or an IBlockState, and a Block entry is checked
     * against its default state.
     */
    private static void assertStructure(Class<?> tileClass, Map<int[], ?> layout)
    {
        BlockPos pos = new BlockPos(nextX, 64, 0);
        assertEquals(tileClass, mc.server.func_175625_s(pos).getClass());
        layout.forEach((offset, block) -> {
            IBlockState state = block instanceof Block ? ((Block) block).func_176223_P() : (IBlockState) block;
            assertEquals(state, mc.server.func_180495_p(pos.func_177982_a(offset[0], offset[1], offset[2])));
        });
    }

    @Test
    public void pokestopHandsOutEggsThenCoolsDown()
    {
        TileEntityPokestop tile = handOut("pokestop");
        // The hand-out starts a 5999-tick cooldown under the player's name, and each tick lowers
        // it by one.
        assertEquals(Integer.valueOf(5999), tile.playerTime.get("Player"));
        mc.run("tick");
        assertEquals(Integer.valueOf(5998), tile.playerTime.get("Player"));
        assertEquals(1, Collections.frequency(mc.player.chat, "You received items from a pokestop!"));

        // The player first moves 10 blocks away so that no tick hands out again; a cooldown of 2
        // drops to 1 and then the entry is removed, not kept at 0.
        mc.run("tp " + (nextX + 10) + " 64 0");
        tile.playerTime.put("Player", 2);
        mc.run("tick");
        assertEquals(Integer.valueOf(1), tile.playerTime.get("Player"));
        mc.run("tick");
        assertTrue(tile.playerTime.isEmpty());
    }

    @Test
    public void pokeballHandsOutEggs()
    {
        TileEntityPokeball tile = handOut("pokeball");
        assertEquals(Integer.valueOf(5999), tile.playerTime.get("Player"));
    }

    @SuppressWarnings("unchecked")
    private static <T> T handOut(String block)
    {
        mc.run("place " + block + " " + nextX + " 64 0");
        // Standing at the block's centre puts the drops within one block of the player, so the
        // next tick picks them up.
        mc.run("tp " + nextX + ".5 64 0.5");
        mc.run("tick");
        assertEquals("You received items from a pokestop!", mc.player.chat.get(0));
        // After the header line there is one chat line per stack, and 3 to 5 stacks must fill
        // slots 0 up to that count with no gaps.
        int stacks = mc.player.chat.size() - 1;
        assertTrue(stacks >= 3 && stacks <= 5);
        for (int slot = 0; slot < 36; slot++)
            assertEquals(slot < stacks, !mc.player.field_71071_by.func_70301_a(slot).func_190926_b());
        // The first stack line holds the display name of the stack in slot 0.
        assertEquals(mc.player.chat.get(1), mc.player.field_71071_by.func_70301_a(0).func_82833_r());
        // Picking the drops up leaves the pool's own stacks whole.
        Registry.getPoolPokestop().get("pokegostop").getItems().keySet().forEach(stack -> assertEquals(1, stack.func_190916_E()));
        return (T) mc.server.func_175625_s(new BlockPos(nextX, 64, 0));
    }

    @Test
    public void clickTellsTheCooldownOnBothSides()
    {
        mc.run("place pokestop " + nextX + " 64 0");
        // Clicking before any hand-out leaves the chat empty, since there is no cooldown to report
        // yet.
        mc.run("click " + nextX + " 64 0");
        assertTrue(mc.player.chat.isEmpty());
        handOut("pokestop");
        mc.player.chat.clear();
        mc.clientPlayer.chat.clear();
        mc.run("click " + nextX + " 64 0");
        // With 5999 ticks left after handOut, the message reads 299 seconds, and the client player
        // must get the same line from its own click.
        assertEquals(Collections.singletonList("Pokestop on cooldown! Can only be used in: 299 seconds!"), mc.player.chat);
        assertEquals(mc.player.chat, mc.clientPlayer.chat);
    }

    @Test
    public void restartKeepsCooldownsAndGenned()
    {
        TileEntityPokeball tile = handOut("pokeball");
        // genned is set by hand so the reload shows that it is saved and read back.
        tile.genned = true;
        mc.run("restart");
        TileEntityPokeball reloaded = (TileEntityPokeball) mc.server.func_175625_s(new BlockPos(nextX, 64, 0));
        // restart builds a fresh tile from the saved NBT, so it must be a different object with
        // the same state.
        assertNotEquals(tile, reloaded);
        assertTrue(reloaded.genned);
        assertEquals(tile.playerTime, reloaded.playerTime);
    }

    @Test
    public void clientTileGetsTheCooldownAndRendersRed()
    {
        TileEntityPokestop tile = handOut("pokestop");
        TileEntityPokestop clientTile = (TileEntityPokestop) mc.client.func_175625_s(tile.func_174877_v());
        assertEquals(tile.playerTime, clientTile.playerTime);
        // After the same tick, getInnerRot is still 0 on the server tile but 2 on the client tile.
        assertEquals(0, tile.getInnerRot(), 0);
        assertEquals(2, clientTile.getInnerRot(), 0);

        mc.run("render");
        // While the cooldown runs, the renderer leaves red at 1 and pops every matrix it pushes.
        assertEquals(1, GL11.color[0], 0);
        assertEquals(0, GL11.matrixDepth);
        mc.run("tp " + (nextX + 10) + " 64 0");
        // The player moves away first so that clearing the cooldown and ticking does not start a
        // new hand-out.
        tile.playerTime.clear();
        mc.run("tick");
        GL11.color[0] = 1;
        mc.run("render");
        assertEquals(0, GL11.color[0], 0);
    }

    @Test
    public void overlayShowsWhileAHatchingEggIsCarried()
    {
        mc.run("render");
        // render resets lastDrawn before posting the overlay events, so null means nothing drew
        // this time.
        assertNull(Minecraft.func_71410_x().field_71456_v.lastDrawn);
        mc.run("give selnolix:egg_hatching");
        mc.run("render");
        int[] drawn = Minecraft.func_71410_x().field_71456_v.lastDrawn;
        assertNotNull(drawn);
        // With a hatching egg carried, the overlay is drawn 256 wide at alpha 0.3.
        assertEquals(256, drawn[4]);
        assertEquals(0.3, GL11.color[3], 1e-9);
    }

    @Test
    public void battleSetsTheCameraToThePlayer()
    {
        // battle posts BattleStartedEvent on the client side only.
        mc.run("battle");
        assertTrue(ClientProxy.battleManager.cameraOnPlayer);
    }
}
