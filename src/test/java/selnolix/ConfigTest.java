/*
 * Runs Config.load directly, without loading the mod, against a config file written into a fresh
 * temporary folder: once with a value below the range and once with one that does not parse as a
 * number.
 */
package selnolix;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;

import selnolix.config.Config;
import selnolix.reference.Reference;

/** Config.load keeps chunkChance within 0..Integer.MAX_VALUE and falls back to 20. */
public class ConfigTest
{
    @Test
    public void clampsAndDefaults() throws Exception
    {
        ModLoader.configDir = Files.createTempDirectory("selnolix").toFile();
        // Config reads from here, so it must be the SelnoLix folder that ModLoader.write fills.
        Reference.CONFIG_DIR = ModLoader.configDir.toPath().resolve("SelnoLix").toFile();
        ModLoader.write("selnolix.cfg", "pokestops {\n    I:chunkChance=-5\n}\n");
        Config.load();
        assertEquals(0, Config.chunkChance);
        ModLoader.write("selnolix.cfg", "pokestops {\n    I:chunkChance=often\n}\n");
        Config.load();
        assertEquals(20, Config.chunkChance);
    }
}
