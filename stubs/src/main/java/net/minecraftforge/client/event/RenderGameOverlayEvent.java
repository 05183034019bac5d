// Stand-in for Forge's RenderGameOverlayEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
    private final ElementType type;
    private final ScaledResolution resolution;

    public RenderGameOverlayEvent(ElementType type, ScaledResolution resolution)
    {
        this.type = type;
        this.resolution = resolution;
    }

    public ElementType getType()
    {
        return type;
    }

    public ScaledResolution getResolution()
    {
        return resolution;
    }

    public enum ElementType
    {
        ALL
    }
}
