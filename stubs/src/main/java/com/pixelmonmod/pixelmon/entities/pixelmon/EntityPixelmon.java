// Stand-in for Pixelmon's EntityPixelmon: the entity form of one Pokemon.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityPixelmon extends Entity
{
    private final Pokemon data;

    public EntityPixelmon(World world, String species)
    {
        super(world);
        this.data = new Pokemon(species);
    }

    public Level getLvl()
    {
        return new Level();
    }

    public String getNickname()
    {
        return data.species;
    }

    public Pokemon getPokemonData()
    {
        return data;
    }

    public class Level
    {
        public void setLevel(int level)
        {
            data.level = level;
        }
    }
}
