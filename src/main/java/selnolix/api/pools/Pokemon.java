package selnolix.api.pools;

/**
 * A pokemon pool from pool_pokemon.json. Each entry has the form "species:min-max".
 */
public class Pokemon {
    private String key;
    private String[] pokemon;

    public String getKey() {
        return key;
    }

    public String[] getPokemon() {
        return pokemon;
    }
}
