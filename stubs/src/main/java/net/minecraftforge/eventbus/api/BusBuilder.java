// Stand-in of Forge's event bus (not the real Forge): builds the bus that listeners and @SubscribeEvent methods join.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

/**
 * Builds a bus that keeps listeners sorted by priority and on post calls each matching one in
 * order.
 */
public final class BusBuilder {
    public static BusBuilder builder() { return new BusBuilder(); }

    public IEventBus build() { return new Bus(); }

    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type generic, Consumer<Event> call) {}

    private static final class Bus implements IEventBus {
        private final List<Listener> listeners = new ArrayList<>();

        private synchronized void add(Listener l) {
            listeners.add(l);
            listeners.sort(Comparator.comparing(Listener::priority)); // stable: same priority keeps the order of joining
        }

        @Override
        public void register(Object target) {
            boolean isClass = target instanceof Class<?>;
            Class<?> cls = isClass ? (Class<?>) target : target.getClass();
            for (Method m : cls.getMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                // Forge throws IllegalArgumentException for a @SubscribeEvent method without
                // exactly one parameter or whose parameter is not an Event; this stub silently
                // skips the first and registers the second, which then never matches.
                if (s == null || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1) continue;
                Type p = m.getGenericParameterTypes()[0];
                Type generic = p instanceof ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
                if (generic instanceof WildcardType) generic = null;
                Object receiver = isClass ? null : target;
                add(new Listener(s.priority(), s.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
                    try {
                        m.invoke(receiver, e);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                    } catch (IllegalAccessException ex) {
                        throw new RuntimeException(ex);
                    }
                }));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
            add(new Listener(priority, receiveCanceled, eventType, null, (Consumer<Event>) consumer));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> filter, EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
            add(new Listener(priority, receiveCanceled, eventType, filter, (Consumer<Event>) (Consumer<?>) consumer));
        }

        @Override
        public boolean post(Event event) {
            List<Listener> now;
            synchronized (this) { now = new ArrayList<>(listeners); }
            for (Listener l : now) {
                if (!l.eventType.isInstance(event)) continue;
                if (l.generic != null && !(event instanceof GenericEvent<?> g && genericMatches(l.generic, g.getGenericType()))) continue;
                if (event.isCanceled() && !l.receiveCanceled) continue;
                l.call.accept(event);
            }
            return event.isCanceled();
        }

        private static boolean genericMatches(Type wanted, Type actual) {
            Type raw = wanted instanceof ParameterizedType pt ? pt.getRawType() : wanted;
            return raw.equals(actual);
        }
    }
}
