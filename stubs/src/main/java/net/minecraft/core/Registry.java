// Stand-in of Minecraft (not the real game): registry keys, and a registry keeping entries by id.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;

public class Registry<T> {
    public static final ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
    public static final ResourceKey<Registry<Biome>> BIOME_REGISTRY = f_122885_;
    public static final ResourceKey<Registry<DimensionType>> DIMENSION_TYPE_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("dimension_type"));
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("dimension"));

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder<T>> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * Unlike Minecraft's registries, entries here get no numeric id and can be added at any time,
     * as nothing freezes the registry.
     */
    public static <T> Holder<T> m_206388_(Registry<T> registry, ResourceLocation id, T value) {
        Holder<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
        registry.entries.put(id, holder);
        return holder;
    }
    public T get(ResourceLocation id) { Holder<T> h = entries.get(id); return h == null ? null : h.value(); }
}
