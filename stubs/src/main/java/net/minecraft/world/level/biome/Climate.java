// Stand-in of Minecraft (not the real game): climate sampling; the stand-in spawn is the level's spawn point.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Climate {
    public static class Sampler {
        private final ServerLevel level;

        public Sampler(ServerLevel level) { this.level = level; }

        public BlockPos findSpawnPosition() { return level.getSharedSpawnPos(); }
    }
}
