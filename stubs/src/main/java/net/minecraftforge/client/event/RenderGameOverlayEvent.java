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

    /** Posted before an element is drawn. */
    public static class Pre extends RenderGameOverlayEvent
    {
        /**
         * Cannot be cancelled here, though Forge marks its Pre event as cancelable.
         */
        public Pre(ElementType type, ScaledResolution resolution)
        {
            super(type, resolution);
        }
    }

    /** Posted after an element is drawn. */
    public static class Post extends RenderGameOverlayEvent
    {
        public Post(ElementType type, ScaledResolution resolution)
        {
            super(type, resolution);
        }
    }

    public enum ElementType
    {
        ALL
    }
}
