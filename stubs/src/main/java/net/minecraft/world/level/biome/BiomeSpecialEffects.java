// Stand-in of Minecraft (not the real game): a biome's colours, sounds and music.
package net.minecraft.world.level.biome;

import java.util.Optional;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;

/**
 * Holds a biome's colours and optional sounds, and reads back all of them but the music, which the
 * game exposes through getBackgroundMusic.
 */
public class BiomeSpecialEffects {
    public enum GrassColorModifier { NONE, DARK_FOREST, SWAMP }

    private final int fogColor, waterColor, waterFogColor, skyColor;
    private final GrassColorModifier grassColorModifier;
    private final Optional<Integer> foliageColorOverride, grassColorOverride;
    private final Optional<AmbientParticleSettings> ambientParticleSettings;
    private final Optional<SoundEvent> ambientLoopSoundEvent;
    private final Optional<AmbientMoodSettings> ambientMoodSettings;
    private final Optional<AmbientAdditionsSettings> ambientAdditionsSettings;
    private final Optional<Music> backgroundMusic;

    private BiomeSpecialEffects(Builder b) {
        fogColor = b.fogColor; waterColor = b.waterColor; waterFogColor = b.waterFogColor; skyColor = b.skyColor;
        grassColorModifier = b.grassColorModifier; foliageColorOverride = b.foliageColorOverride; grassColorOverride = b.grassColorOverride;
        ambientParticleSettings = b.ambientParticleSettings; ambientLoopSoundEvent = b.ambientLoopSoundEvent;
        ambientMoodSettings = b.ambientMoodSettings; ambientAdditionsSettings = b.ambientAdditionsSettings; backgroundMusic = b.backgroundMusic;
    }

    public int getFogColor() { return fogColor; }
    public int getWaterColor() { return waterColor; }
    public int getWaterFogColor() { return waterFogColor; }
    public int getSkyColor() { return skyColor; }
    public GrassColorModifier getGrassColorModifier() { return grassColorModifier; }
    public Optional<Integer> getFoliageColorOverride() { return foliageColorOverride; }
    public Optional<Integer> getGrassColorOverride() { return grassColorOverride; }
    public Optional<AmbientParticleSettings> getAmbientParticleSettings() { return ambientParticleSettings; }
    public Optional<SoundEvent> getAmbientLoopSoundEvent() { return ambientLoopSoundEvent; }
    public Optional<AmbientMoodSettings> getAmbientMoodSettings() { return ambientMoodSettings; }
    public Optional<AmbientAdditionsSettings> getAmbientAdditionsSettings() { return ambientAdditionsSettings; }

    public static class Builder {
        /**
         * Unset colours stay 0 here, whereas the game's builder throws IllegalStateException from
         * build() when the fog, water, water fog or sky colour is missing.
         */
        private int fogColor, waterColor, waterFogColor, skyColor;
        private GrassColorModifier grassColorModifier = GrassColorModifier.NONE;
        private Optional<Integer> foliageColorOverride = Optional.empty(), grassColorOverride = Optional.empty();
        private Optional<AmbientParticleSettings> ambientParticleSettings = Optional.empty();
        private Optional<SoundEvent> ambientLoopSoundEvent = Optional.empty();
        private Optional<AmbientMoodSettings> ambientMoodSettings = Optional.empty();
        private Optional<AmbientAdditionsSettings> ambientAdditionsSettings = Optional.empty();
        private Optional<Music> backgroundMusic = Optional.empty();

        public Builder fogColor(int c) { fogColor = c; return this; }
        public Builder waterColor(int c) { waterColor = c; return this; }
        public Builder waterFogColor(int c) { waterFogColor = c; return this; }
        public Builder skyColor(int c) { skyColor = c; return this; }
        public Builder grassColorModifier(GrassColorModifier m) { grassColorModifier = m; return this; }
        public Builder foliageColorOverride(int c) { foliageColorOverride = Optional.of(c); return this; }
        public Builder grassColorOverride(int c) { grassColorOverride = Optional.of(c); return this; }
        public Builder ambientParticle(AmbientParticleSettings s) { ambientParticleSettings = Optional.of(s); return this; }
        public Builder ambientLoopSound(SoundEvent s) { ambientLoopSoundEvent = Optional.of(s); return this; }
        public Builder ambientMoodSound(AmbientMoodSettings s) { ambientMoodSettings = Optional.of(s); return this; }
        public Builder ambientAdditionsSound(AmbientAdditionsSettings s) { ambientAdditionsSettings = Optional.of(s); return this; }
        public Builder backgroundMusic(Music m) { backgroundMusic = Optional.of(m); return this; }
        public BiomeSpecialEffects build() { return new BiomeSpecialEffects(this); }
    }
}
