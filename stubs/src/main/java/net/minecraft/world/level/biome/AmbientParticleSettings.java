// Stand-in of Minecraft (not the real game): particles floating in a biome's air; the stand-in draws none.
package net.minecraft.world.level.biome;

public class AmbientParticleSettings {}
