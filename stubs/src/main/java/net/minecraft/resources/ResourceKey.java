// Stand-in of Minecraft (not the real game): a registry id joined to the id of an entry.
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation registry, id;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.id = location; }

    /**
     * The game interns keys, so equal keys are one instance; here each call makes a new key, so
     * compare them with equals, not ==.
     */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.id, location);
    }
    public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) { return m_135785_(registry, location); }
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> m_135788_(ResourceLocation location) { return new ResourceKey<>(new ResourceLocation("root"), location); }

    public ResourceLocation m_135782_() { return id; }
    public ResourceLocation location() { return id; }
    public ResourceLocation getLocation() { return id; }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + id + "]"; }
    @Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.id.equals(id); }
    @Override public int hashCode() { return 31 * registry.hashCode() + id.hashCode(); }
}
