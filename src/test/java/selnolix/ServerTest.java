/*
 * Loads the mod as a dedicated server with no files given, so the proxy is CommonProxy, which has
 * no player and registers no tile renderers. A pokestop placed at the player's spot, 0 64 0, must
 * still hand out items within two ticks, and the first slot must hold an egg.
 */
package selnolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.Launcher;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import selnolix.proxy.CommonProxy;

/** A dedicated server runs the server-side jobs with render hooks that do nothing. */
public class ServerTest
{
    @Test
    public void dedicatedServerHandsOutWithoutRenderers() throws Exception
    {
        Launcher mc = ModLoader.load(true);
        assertEquals(CommonProxy.class, Selnolix.PROXY.getClass());
        assertNull(Selnolix.PROXY.getPlayer());
        assertTrue(ClientRegistry.RENDERERS.isEmpty());
        mc.run("place pokestop 0 64 0");
        mc.run("tick 2");
        assertEquals("You received items from a pokestop!", mc.player.chat.get(0));
        assertTrue(mc.player.field_71071_by.func_70301_a(0).func_82833_r().endsWith("Egg"));
    }
}
