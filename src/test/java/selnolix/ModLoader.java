package selnolix;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Launcher;

/**
 * Loads the mod once per test class (each class runs in its own JVM), with the given files already
 * in the SelnoLix config folder as name, content, name, content...
 */
public class ModLoader
{
    public static File configDir;

    public static Launcher load(boolean dedicated, String... files) throws Exception
    {
        configDir = Files.createTempDirectory("selnolix").toFile();
        for (int i = 0; i < files.length; i += 2) write(files[i], files[i + 1]);
        return new Launcher(configDir, dedicated);
    }

    public static void write(String name, String content) throws IOException
    {
        File file = new File(configDir, "SelnoLix/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(String name) throws IOException
    {
        return new String(Files.readAllBytes(new File(configDir, "SelnoLix/" + name).toPath()), StandardCharsets.UTF_8);
    }
}
