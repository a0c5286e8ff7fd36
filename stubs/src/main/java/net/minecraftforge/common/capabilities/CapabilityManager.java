// Stand-in of Forge (not the real Forge): one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.*;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) get(type.getType());
    }

    static synchronized Capability<?> get(String name) { return CAPS.computeIfAbsent(name, Capability::new); }
}
