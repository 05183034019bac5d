// Stand-in for Forge's Configuration: reads and writes `I:name=value` lines grouped by category.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
    private final File file;
    /** category -> name -> value, in file order */
    private final Map<String, Map<String, String>> values = new LinkedHashMap<>();
    private final Map<String, String> comments = new LinkedHashMap<>();

    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        if (!file.exists()) return;
        try
        {
            String category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                String t = line.trim();
                // Any type letter before the colon is read alike, and nested categories are not
                // tracked, so an inner closing brace also ends the outer one. Forge keeps each
                // property's type and nests categories.
                if (t.endsWith("{")) category = t.substring(0, t.length() - 1).trim();
                else if (t.equals("}")) category = null;
                else if (category != null && !t.startsWith("#") && t.indexOf(':') >= 0 && t.indexOf('=') > t.indexOf(':'))
                    values.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(t.substring(t.indexOf(':') + 1, t.indexOf('=')), t.substring(t.indexOf('=') + 1));
            }
        } catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
    {
        Map<String, String> props = values.computeIfAbsent(category.toLowerCase(), c -> new LinkedHashMap<>());
        int value;
        try
        {
            value = Math.max(minValue, Math.min(maxValue, Integer.parseInt(props.get(name).trim())));
        } catch (NullPointerException | NumberFormatException e)
        {
            value = defaultValue;
        }
        props.put(name, String.valueOf(value));
        comments.put(category.toLowerCase() + "." + name, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        return value;
    }

    public void save()
    {
        List<String> lines = new ArrayList<>();
        lines.add("# Configuration file");
        values.forEach((category, props) -> {
            lines.add("");
            lines.add(category + " {");
            props.forEach((name, value) -> {
                lines.add("    # " + comments.getOrDefault(category + "." + name, ""));
                lines.add("    I:" + name + "=" + value);
            });
            lines.add("}");
        });
        try
        {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
