// Stand-in of Minecraft (not the real game): a server level's chunk source, giving its generator.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level) { generator = new ChunkGenerator(level); }

    public ChunkGenerator getGenerator() { return generator; }
}
