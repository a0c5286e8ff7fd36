// Stand-in of Minecraft (not the real game): a level's generator; the stand-in generates no terrain, but places the biome's features.
package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ChunkGenerator {
    private final ServerLevel level;
    private final Climate.Sampler sampler;

    public ChunkGenerator(ServerLevel level) { this.level = level; sampler = new Climate.Sampler(level); }

    public Climate.Sampler climateSampler() { return sampler; }

    /** Stand-in only: decorates a new chunk as the host does: each feature of its biome, step by step, from the chunk's corner. */
    public void decorate(int chunkX, int chunkZ) {
        BlockPos corner = new BlockPos(chunkX << 4, Level.MIN_Y, chunkZ << 4);
        Random random = new Random(((long) chunkX << 32) ^ chunkZ);
        for (List<Holder<PlacedFeature>> step : level.m_204166_(corner).value().getGenerationSettings().features())
            for (Holder<PlacedFeature> feature : step) feature.value().place(level, random, corner);
    }
}
