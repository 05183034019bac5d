// Stand-in for Forge's Event: the base of every posted event.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
}
