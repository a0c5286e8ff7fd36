// Stand-in of Forge (not the real Forge): a registry keeping its entries by name, in registration order.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private final ResourceLocation name;
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    ForgeRegistry(String name, Class<? super V> type) {
        this.name = new ResourceLocation(name);
        this.type = (Class<V>) type;
        ALL.add(this);
    }

    /** Fires RegistryEvent.Register for every registry, in vanilla's order, as Forge's loader does. */
    public static void postRegisterEvents(IEventBus bus) {
        for (ForgeRegistry<?> r : ALL) bus.post(event(r));
    }

    private static <T extends IForgeRegistryEntry<T>> RegistryEvent.Register<T> event(ForgeRegistry<T> r) {
        return new RegistryEvent.Register<>(r.name, r);
    }

    public ResourceLocation getRegistryName() { return name; }
    public Class<V> getRegistrySuperType() { return type; }

    public void register(V value) {
        ResourceLocation key = Objects.requireNonNull(value.getRegistryName(), "registry name");
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate registration " + key + " in " + name);
        entries.put(key, value);
        keys.put(value, key);
    }

    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    /**
     * For a name that is not registered, Forge returns the registry's default value, such as air
     * for blocks and items; this stub has no defaults and returns null.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }
}
