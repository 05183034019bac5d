// Stand-in for Pixelmon's Pokemon data: a species, a level and six IVs rolled 0..31.
package com.pixelmonmod.pixelmon.api.pokemon;

import java.util.Random;

public class Pokemon
{
    public final String species;
    public int level = 1;
    private final Stats stats = new Stats();

    public Pokemon(String species)
    {
        this.species = species;
    }

    /**
     * Always false in this stub; Pixelmon's isEgg reports whether the Pokemon is still an egg.
     */
    public boolean isEgg()
    {
        return false;
    }

    public Stats getStats()
    {
        return stats;
    }

    @Override
    public String toString()
    {
        return species + " lv" + level;
    }

    public static class Stats
    {
        public final IVStore ivs = new IVStore();
    }

    public static class IVStore
    {
        private static final Random RANDOM = new Random();
        public int hp = RANDOM.nextInt(32), attack = RANDOM.nextInt(32), defence = RANDOM.nextInt(32),
                specialAttack = RANDOM.nextInt(32), specialDefence = RANDOM.nextInt(32), speed = RANDOM.nextInt(32);
    }
}
