/*
 * Parses the whole JSON file into a Gson tree once, in the constructor, and getElements then maps
 * each member of one named top-level array onto the class given at construction, keeping array
 * order. A read failure comes out as UncheckedIOException, and a root that is not an object or a
 * missing array key throws rather than giving an empty list.
 */
package selnolix.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads one JSON file and hands out the objects of one of its arrays as the given class.
 */
public class JSONParser<T>
{
	private final JsonObject root;
	private final Class<T> type;

	public JSONParser(File file, Class<T> type)
	{
		this.type = type;
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
		{
			this.root = new JsonParser().parse(reader).getAsJsonObject();
		} catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public List<T> getElements(String key)
	{
		Gson gson = new Gson();
		List<T> elements = new ArrayList<>();
		for (JsonElement element : root.getAsJsonArray(key))
		{
			elements.add(gson.fromJson(element, type));
		}
		return elements;
	}
}
