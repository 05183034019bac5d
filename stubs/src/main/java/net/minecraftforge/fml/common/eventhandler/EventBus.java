// Stand-in for Forge's EventBus: calls each @SubscribeEvent method whose one parameter takes the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class EventBus
{
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object target)
    {
        if (listeners.stream().noneMatch(l -> l == target)) listeners.add(target);
    }

    public boolean post(Event event)
    {
        for (Object listener : new ArrayList<>(listeners))
        {
            // Methods run in the order getMethods gives, which Java leaves unspecified, with no
            // priority, while Forge orders listeners by their priority.
            for (Method method : listener.getClass().getMethods())
            {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event) && genericMatches(method.getGenericParameterTypes()[0], event))
                {
                    try
                    {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e)
                    {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Always false here, while Forge returns whether the event was cancelled.
        return false;
    }

    /** A RegistryEvent.Register<T> only reaches methods whose parameter names that same T. */
    private static boolean genericMatches(Type parameter, Event event)
    {
        if (!(event instanceof RegistryEvent.Register) || !(parameter instanceof ParameterizedType)) return true;
        return ((ParameterizedType) parameter).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>) event).getGenericType();
    }
}
