// Stand-in of Minecraft (not the real game): background music of a biome.
package net.minecraft.sounds;

public record Music(SoundEvent event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {}
