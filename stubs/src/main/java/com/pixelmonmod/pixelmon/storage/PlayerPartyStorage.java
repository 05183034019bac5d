// Stand-in for Pixelmon's party storage: six in the party, the rest to the PC.
package com.pixelmonmod.pixelmon.storage;

import java.util.ArrayList;
import java.util.List;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class PlayerPartyStorage
{
    public final List<Pokemon> party = new ArrayList<>();
    public final List<Pokemon> pc = new ArrayList<>();

    public boolean hasSpace()
    {
        return party.size() < 6;
    }

    public void add(Pokemon pokemon)
    {
        (hasSpace() ? party : pc).add(pokemon);
    }
}
