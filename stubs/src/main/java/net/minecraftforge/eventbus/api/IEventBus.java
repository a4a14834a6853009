// Stand-in for Forge's IEventBus, written as the bus itself: calls, in order, the listeners that
// take a posted event's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** Each public @SubscribeEvent method with one event parameter listens for that event type. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1) continue;
            Class<?> type = method.getParameterTypes()[0];
            listeners.add(event -> {
                if (!type.isInstance(event)) return;
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(method + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * The event type of a lambda listener is not kept at run time here, so it is offered every
     * event, and one of another type fails its cast and is passed over.
     */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException otherType) {
                // not this listener's event
            }
        });
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Consumer<Event> listener : listeners) listener.accept(event);
        return event.isCanceled();
    }
}
