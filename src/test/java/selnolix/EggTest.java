/*
 * Loads the mod once with one pokemon pool holding only a level-5 Pikachu, one egg kind, Short, of
 * 120 m drawing from that pool, and a pokestop pool of egg meta 1. Each test then drives the
 * player with Launcher commands and checks the tooltip, inventory, party and chat. Short is the
 * only entry in pool_eggs.json, so it has id 1 and is egg meta 1. clear runs before each test, so
 * the slots, creative flag, chat, party, PC and position never carry over between tests.
 */
package selnolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import host.Launcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import selnolix.items.PItems;
import selnolix.reference.Reference;

/** Walking eggs and hatching them. */
public class EggTest
{
    static Launcher mc;
    static PlayerPartyStorage party;

    @BeforeClass
    public static void load() throws Exception
    {
        mc = ModLoader.load(false,
                "pool_pokemon.json", "{\"data\":[{\"key\":\"one\",\"pokemon\":[\"Pikachu:5-5\"]}]}",
                "pool_eggs.json", "{\"data\":[{\"key\":\"Short\",\"distance\":120,\"pools\":[\"one\"],\"colour\":255}]}",
                "pool_pokestop.json", "{\"data\":[{\"key\":\"pokegostop\",\"items\":{\"selnolix:egg:1\":1}}]}");
        // The party is fetched once and kept, since the storage manager gives back the same party
        // object for the same player id each time, and clear empties that same object.
        party = Pixelmon.storageManager.getParty(mc.player.func_110124_au());
    }

    @Before
    public void clear()
    {
        mc.player.chat.clear();
        mc.player.field_71075_bZ.field_75098_d = false;
        // The off-hand is a list of its own, so it is emptied apart from the main slots.
        Collections.fill(mc.player.field_71071_by.field_70462_a, ItemStack.field_190927_a);
        mc.player.field_71071_by.field_184439_c.set(0, ItemStack.field_190927_a);
        party.party.clear();
        party.pc.clear();
        // Starting every test at the origin makes the distance walked in a test depend only on its
        // own teleports.
        mc.run("tp 0 64 0");
    }

    private static List<String> tooltip(ItemStack stack)
    {
        List<String> lines = new ArrayList<>();
        // Collects the lines that the item's addInformation adds, passing the server world and no
        // tooltip flag.
        stack.func_77973_b().func_77624_a(stack, mc.server, lines, null);
        return lines;
    }

    @Test
    public void creativeTabListsOneEggPerKind()
    {
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        PItems.EGG.func_150895_a(Reference.tab, items);
        // Only one egg kind is loaded, so the tab holds exactly one egg, named after that kind.
        assertEquals(1, items.size());
        assertEquals("Short", items.get(0).func_82833_r());
    }

    @Test
    public void walkingHatchesTheEggAtMostFiftyATick()
    {
        mc.run("give selnolix:egg 1");
        mc.run("tick");
        mc.run("tp 30 64 40");
        mc.run("tick");
        ItemStack egg = mc.player.field_71071_by.func_70301_a(0);
        assertEquals(Collections.singletonList("50.0m/120.0m"), tooltip(egg));
        assertEquals(egg.func_77978_p(), mc.clientPlayer.field_71071_by.func_70301_a(0).func_77978_p());
        // A 1000 m jump still adds only 50 m, giving 100.0m of 120.0m.
        mc.run("tp 30 64 1040");
        mc.run("tick");
        assertEquals(Collections.singletonList("100.0m/120.0m"), tooltip(egg));
        // 20 m more reaches Short's 120 m, so slot 0 becomes a hatching egg whose egg tag is 1,
        // the Short kind's id.
        mc.run("tp 30 64 1060");
        mc.run("tick");
        ItemStack hatching = mc.player.field_71071_by.func_70301_a(0);
        assertEquals(PItems.EGG_HATCHING, hatching.func_77973_b());
        assertEquals(1, hatching.func_77978_p().func_74762_e("egg"));
    }

    @Test
    public void offHandEggHatchesInTheOffHand()
    {
        // The egg goes straight into the off-hand, walk covers 150 m, past the 120 m needed, and
        // the hatching egg must stay in that hand.
        mc.player.field_71071_by.field_184439_c.set(0, new ItemStack(PItems.EGG, 1, 1));
        walk();
        assertEquals(PItems.EGG_HATCHING, mc.player.func_184592_cb().func_77973_b());
    }

    @Test
    public void creativeModeAndUnknownKindsCountNothing()
    {
        // Creative mode is on, so the meta-1 egg gains no distance, and meta 9 names no kind, so
        // no tag is ever written on it.
        mc.player.field_71075_bZ.field_75098_d = true;
        mc.run("give selnolix:egg 1");
        mc.run("give selnolix:egg 9");
        mc.run("tick");
        mc.run("tp 40 64 0");
        mc.run("tick");
        assertEquals(Collections.singletonList("0.0m/120.0m"), tooltip(mc.player.field_71071_by.func_70301_a(0)));
        assertNull(mc.player.field_71071_by.func_70301_a(1).func_77978_p());
    }

    @Test
    public void hatchingAddsAPixelmonOfTheEggsPool()
    {
        // hatch walks 150 m and then uses slot 0; the pool's range 5-5 fixes the level at 5, and
        // the used hatching egg leaves the slot empty.
        hatch();
        assertEquals(1, party.party.size());
        assertEquals("Pikachu lv5", party.party.get(0).toString());
        assertTrue(mc.player.chat.get(0).startsWith("You just hatched, a level 5 Pikachu"));
        assertTrue(mc.player.field_71071_by.func_70301_a(0).func_190926_b());
    }

    @Test
    public void fullPartySendsTheHatchToThePc()
    {
        // Six pokemon fill the party, so the party storage's add puts the hatched Pikachu into the
        // PC instead.
        for (int i = 0; i < 6; i++) party.party.add(new Pokemon("Eevee"));
        hatch();
        assertEquals(6, party.party.size());
        assertEquals("Pikachu lv5", party.pc.get(0).toString());
        assertTrue(mc.player.chat.get(0).endsWith("Your party was full, so it was sent to your PC!"));
    }

    @Test
    public void hatchingEggWithoutNbtDoesNothing()
    {
        // A hatching egg given by command has no egg tag, so using it adds nothing and it stays in
        // the slot.
        mc.run("give selnolix:egg_hatching");
        mc.run("use 0");
        assertTrue(party.party.isEmpty());
        assertFalse(mc.player.field_71071_by.func_70301_a(0).func_190926_b());
    }

    private static void hatch()
    {
        mc.run("give selnolix:egg 1");
        walk();
        mc.run("use 0");
    }

    /**
     * One tick first sets the starting point, then three 50 m hops along z, each followed by a
     * tick, add up to 150 m, which passes 120 m.
     */
    private static void walk()
    {
        mc.run("tick");
        for (int z = 50; z <= 150; z += 50)
        {
            mc.run("tp 0 64 " + z);
            mc.run("tick");
        }
    }
}
