// Stand-in for Pixelmon's BattleStartedEvent.
package com.pixelmonmod.pixelmon.api.events;

import net.minecraftforge.fml.common.eventhandler.Event;

public class BattleStartedEvent extends Event
{
}
