// Stand-in of Minecraft (not the real game): registers configured features by name, giving keyed holders.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class FeatureUtils {
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_feature"));
    /**
     * This registry belongs to the stub. Minecraft registers configured features into its built-in
     * configured-feature registry.
     */
    public static final Registry<ConfiguredFeature<?, ?>> REGISTRY = new Registry<>(REGISTRY_KEY);

    /** A later registration under the same name takes the name over. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(String name, F feature, FC config) {
        return (Holder) Registry.m_206388_(REGISTRY, new ResourceLocation(name), new ConfiguredFeature<>(feature, config));
    }
    public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> m_206485_(String name, Feature<NoneFeatureConfiguration> feature) {
        return m_206488_(name, feature, NoneFeatureConfiguration.f_67816_);
    }
}
