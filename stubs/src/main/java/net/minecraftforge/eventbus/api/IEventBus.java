// Stand-in of Forge's event bus (not the real Forge).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Any generic event whose type is the filter; the host resolves the lambda's event class, which this stand-in cannot. */
    @SuppressWarnings("unchecked")
    default <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
        addGenericListener(genericClassFilter, EventPriority.NORMAL, false, (Class<T>) (Class<?>) GenericEvent.class, consumer);
    }

    /** Posts the event to every listener of its type; true if it was canceled. */
    boolean post(Event event);
}
