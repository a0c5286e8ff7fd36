// Stand-in of Minecraft (not the real game): a biome's extra ambient sound; the stand-in plays none.
package net.minecraft.world.level.biome;

public class AmbientAdditionsSettings {}
