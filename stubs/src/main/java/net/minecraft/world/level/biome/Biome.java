// Stand-in of Minecraft (not the real game): a biome, with its climate, look, spawns and features.
package net.minecraft.world.level.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Keeps a biome's category, effects, spawns and features. Its category enum has four values where
 * the game's has many more. Its builder builds with defaults, unlike the game's, whose build()
 * throws IllegalStateException when any part is unset.
 */
public class Biome extends ForgeRegistryEntry<Biome> {
    public enum Precipitation { NONE, RAIN, SNOW }
    public enum BiomeCategory { NONE, ICY, OCEAN, RIVER }

    private final Precipitation precipitation;
    private final BiomeCategory category;
    private final float temperature, downfall;
    private final BiomeSpecialEffects specialEffects;
    private final MobSpawnSettings mobSettings;
    private BiomeGenerationSettings generationSettings;

    private Biome(BiomeBuilder b) {
        precipitation = b.precipitation; category = b.category; temperature = b.temperature; downfall = b.downfall;
        specialEffects = b.specialEffects; mobSettings = b.mobSettings; generationSettings = b.generationSettings;
    }

    public BiomeCategory m_47567_() { return category; }
    public BiomeSpecialEffects getSpecialEffects() { return specialEffects; }
    public BiomeGenerationSettings getGenerationSettings() { return generationSettings; }
    /** The host rebuilds a biome's features from what BiomeLoadingEvent listeners made of them. */
    public void setGenerationSettings(BiomeGenerationSettings settings) { generationSettings = settings; }

    /** Unset parts stay plain: no precipitation, no category, zero climate, empty effects, spawns and features. */
    public static class BiomeBuilder {
        private Precipitation precipitation = Precipitation.NONE;
        private BiomeCategory category = BiomeCategory.NONE;
        private float temperature, downfall;
        private BiomeSpecialEffects specialEffects = new BiomeSpecialEffects.Builder().build();
        private MobSpawnSettings mobSettings = new MobSpawnSettings.Builder().build();
        private BiomeGenerationSettings generationSettings = new BiomeGenerationSettings.Builder().build();

        public BiomeBuilder precipitation(Precipitation p) { precipitation = p; return this; }
        public BiomeBuilder biomeCategory(BiomeCategory c) { category = c; return this; }
        public BiomeBuilder temperature(float t) { temperature = t; return this; }
        public BiomeBuilder downfall(float d) { downfall = d; return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects e) { specialEffects = e; return this; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings s) { mobSettings = s; return this; }
        public BiomeBuilder generationSettings(BiomeGenerationSettings g) { generationSettings = g; return this; }
        public Biome build() { return new Biome(this); }
    }
}
