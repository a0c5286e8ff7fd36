// Stand-in of Minecraft (not the real game): a level's generator; the stand-in generates no terrain.
package net.minecraft.world.level.chunk;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Climate;

public class ChunkGenerator {
    private final Climate.Sampler sampler;

    public ChunkGenerator(ServerLevel level) { sampler = new Climate.Sampler(level); }

    public Climate.Sampler climateSampler() { return sampler; }
}
