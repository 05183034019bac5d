// Stand-in for Pixelmon's entity list: makes the entity of a species.
package com.pixelmonmod.pixelmon.config;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PixelmonEntityList
{
    public static Entity createEntityByName(String species, World world)
    {
        return new EntityPixelmon(world, species);
    }
}
