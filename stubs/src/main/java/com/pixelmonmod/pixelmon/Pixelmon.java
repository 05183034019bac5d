// Stand-in for Pixelmon's main class: only its storage manager, one party a player.
package com.pixelmonmod.pixelmon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

public class Pixelmon
{
    public static final StorageManager storageManager = new StorageManager();

    public static class StorageManager
    {
        private final Map<UUID, PlayerPartyStorage> parties = new HashMap<>();

        public PlayerPartyStorage getParty(UUID player)
        {
            return parties.computeIfAbsent(player, uuid -> new PlayerPartyStorage());
        }
    }
}
