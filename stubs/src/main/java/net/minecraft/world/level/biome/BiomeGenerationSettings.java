// Stand-in of Minecraft (not the real game): the features a biome places, by generation step.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds placed features per generation step; unlike the game's settings, it keeps no carvers.
 */
public class BiomeGenerationSettings {
    private final List<List<Holder<PlacedFeature>>> features;

    BiomeGenerationSettings(List<List<Holder<PlacedFeature>>> features) { this.features = features; }

    /** The features of each step, indexed by GenerationStep.Decoration ordinal. */
    public List<List<Holder<PlacedFeature>>> features() { return features; }

    public static class Builder {
        protected final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        protected List<Holder<PlacedFeature>> step(GenerationStep.Decoration step) {
            while (features.size() <= step.ordinal()) features.add(new ArrayList<>());
            return features.get(step.ordinal());
        }

        public Builder m_204201_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            step(step).add(feature);
            return this;
        }

        public BiomeGenerationSettings build() {
            List<List<Holder<PlacedFeature>>> copy = new ArrayList<>();
            features.forEach(l -> copy.add(List.copyOf(l)));
            return new BiomeGenerationSettings(copy);
        }
    }
}
