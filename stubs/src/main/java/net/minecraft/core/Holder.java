// Stand-in of Minecraft (not the real game): a value, with the registry key it was registered under when it has one.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();
    default T value() { return m_203334_(); }
    Optional<ResourceKey<T>> m_203543_();
    default boolean is(java.util.function.Predicate<ResourceKey<T>> test) { return m_203543_().filter(test).isPresent(); }

    record Reference<T>(ResourceKey<T> key, T m_203334_) implements Holder<T> {
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
    }
}
