// Stand-in of Minecraft (not the real game): a biome's mood sound, played now and then in the dark.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record AmbientMoodSettings(SoundEvent soundEvent) {
    public static final AmbientMoodSettings LEGACY_CAVE_SETTINGS = new AmbientMoodSettings(new SoundEvent(new ResourceLocation("ambient.cave")));
}
