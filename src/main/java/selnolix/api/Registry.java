/*
 * Static pools shared across the game: Pokemon, eggs with numeric ids, and Pokestop pools, each
 * keyed by the object's getKey(). TreeMaps keep keys sorted, and adding under an existing key
 * replaces the earlier entry. The getters return the live maps, so edits made through them change
 * the registry.
 */
package selnolix.api;

import com.google.common.collect.HashBiMap;

import java.util.TreeMap;

import selnolix.api.pools.Pokemon;
import selnolix.api.pools.PokestopPool;

public class Registry {

    private static TreeMap<String, Pokemon> poolPokemon = new TreeMap<String, Pokemon>();
    private static TreeMap<String, Egg> poolEgg = new TreeMap<String, Egg>();
    private static HashBiMap<String, Integer> poolEggID = HashBiMap.create();
    private static TreeMap<String, PokestopPool> poolPokestop = new TreeMap<String, PokestopPool>();
    private static int eggID = 0;

    public static void addPoolPokemon(Pokemon pokemon) {
        poolPokemon.put(pokemon.getKey(), pokemon);
    }

    public static void addPoolPokeStop(PokestopPool pokestop) {
        Registry.getPoolPokestop().put(pokestop.getKey(), pokestop);
    }

    public static void addPoolEgg(Egg egg) {
        Registry.getPoolEgg().put(egg.getKey(), egg);
        // The pre-increment gives the first egg id 1 and the second id 2. Re-adding a key that had
        // id 1 rebinds it to the next id, say 3, so an id is never handed out twice.
        Registry.getPoolEggID().put(egg.getKey(), ++eggID);
    }

    public static TreeMap<String, Pokemon> getPoolPokemon() {
        return poolPokemon;
    }

    public static TreeMap<String, Egg> getPoolEgg() {
        return poolEgg;
    }


    public static HashBiMap<String, Integer> getPoolEggID() {
        return poolEggID;
    }

    public static TreeMap<String, PokestopPool> getPoolPokestop() {
        return poolPokestop;
    }
}
