// Stand-in of Minecraft (not the real game): the mobs a biome spawns; the mod builds only empty ones.
package net.minecraft.world.level.biome;

public class MobSpawnSettings {
    public static class Builder {
        public MobSpawnSettings build() { return new MobSpawnSettings(); }
    }
}
