/*
 * Reads one integer setting from the mod's Forge config file, then makes sure three JSON pool
 * files exist in the config directory and registers every element they hold with Registry. load
 * saves the configuration after reading, so a key missing from the file is written back with its
 * default. registerJsons copies a bundled asset only when the matching file is absent, so files
 * already in the config directory are left untouched. Each file is then parsed from its "data"
 * key, and its elements go to the matching Registry pool in file order.
 */
package selnolix.config;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import net.minecraftforge.common.config.Configuration;

import org.apache.commons.io.FileUtils;

import selnolix.Selnolix;
import selnolix.api.Egg;
import selnolix.api.Registry;
import selnolix.api.pools.Pokemon;
import selnolix.api.pools.PokestopPool;
import selnolix.reference.Reference;

public class Config
{
	/**
	 * Default of 20 is used until load runs; the config comment says a higher value makes
	 * pokestops rarer.
	 */
	public static int chunkChance = 20;

	public static void load()
	{
		Configuration configuration = new Configuration(new File(Reference.CONFIG_DIR, String.format("%s.cfg", Reference.MODID)));
		configuration.load();

		// The setting lives under the "Pokestops" category and is bounded to 0..Integer.MAX_VALUE,
		// so negative values cannot be configured.
		chunkChance = configuration.getInt("chunkChance", "Pokestops", 20, 0, Integer.MAX_VALUE, "higher the value, the more rare");

		configuration.save();
	}

	public static void registerJsons()
	{
		File pokemon = new File(Reference.CONFIG_DIR, "pool_pokemon.json");
		File egg = new File(Reference.CONFIG_DIR, "pool_eggs.json");
		File pokestop = new File(Reference.CONFIG_DIR, "pool_pokestop.json");

		// A failed copy only prints the stack trace, and parsing below still goes ahead on the
		// same path.
		if(!pokemon.exists())
		{
			try
			{
				FileUtils.copyURLToFile(Selnolix.class.getResource("/assets/selnolix/jsons/pool_pokemon.json"), pokemon);
			} catch (IOException e)
			{e.printStackTrace();}
		}
		if(!egg.exists())
		{
			try
			{
				FileUtils.copyURLToFile(Selnolix.class.getResource("/assets/selnolix/jsons/pool_eggs.json"), egg);
			} catch (IOException e){e.printStackTrace();}
		}
		if(!pokestop.exists())
		{
			try
			{
				FileUtils.copyURLToFile(Selnolix.class.getResource("/assets/selnolix/jsons/pool_pokestop.json"), pokestop);
			} catch (IOException e)
			{e.printStackTrace();}
		}

		// Pokemon pools are registered before egg pools, and egg pools before pokestop pools,
		// following the order of these three calls.
		JSONParser<Pokemon> readerPokemon = new JSONParser<>(pokemon, Pokemon.class);
		addPokemonPool(readerPokemon.getElements("data"));
		
		JSONParser<Egg> readerEgg = new JSONParser<>(egg, Egg.class);
		addEggPool(readerEgg.getElements("data"));
		
		JSONParser<PokestopPool> readerPokestop = new JSONParser<>(pokestop, PokestopPool.class);
		addPokeStopPool(readerPokestop.getElements("data"));
	}
	
	/**
	 * Adds each element to the registry one at a time, in the order the collection yields them.
	 */
	public static void addPokemonPool(Collection<? extends Pokemon> types) {
		for(Pokemon type : types) {
			Registry.addPoolPokemon(type);
		}
	}
	
	public static void addPokeStopPool(Collection<? extends PokestopPool> types) {
		for(PokestopPool type : types) {
			Registry.addPoolPokeStop(type);
		}
	}
	
	public static void addEggPool(Collection<? extends Egg> types) {
		for(Egg type : types) {
			Registry.addPoolEgg(type);
		}
	}
	
}
