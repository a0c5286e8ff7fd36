// Stand-in of Minecraft (not the real game): a level of a running server, with its saved data and structures.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import java.io.File;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final Holder<Biome> biome;
    private final DimensionDataStorage dataStorage;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    /** The stand-in level has one biome throughout. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Holder<Biome> biome, File dataFolder) {
        super(dimension, false);
        this.server = server; this.biome = biome;
        dataStorage = new DimensionDataStorage(dataFolder);
    }

    @Override public MinecraftServer m_142572_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public DimensionDataStorage getDataStorage() { return m_8895_(); }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public StructureManager m_8875_() { return server.getStructureManager(); }
    public StructureManager getStructureManager() { return m_8875_(); }
    public BlockPos getSharedSpawnPos() { return new BlockPos(getLevelData().getXSpawn(), getLevelData().getYSpawn(), getLevelData().getZSpawn()); }
    /**
     * Radius and step are ignored: the origin is returned when the single biome passes the filter,
     * else null, where the game searches outward for a match.
     */
    public Pair<BlockPos, Holder<Biome>> findNearestBiome(Predicate<Holder<Biome>> filter, BlockPos origin, int radius, int step) {
        return biome != null && filter.test(biome) ? Pair.of(origin, biome) : null;
    }
    /** Stand-in only: the particles sent to the clients, in order. */
    public final List<net.minecraft.core.particles.ParticleOptions> sentParticles = new java.util.ArrayList<>();
    /** Sends count particles around the point to every player; returns how many players got them. */
    public <T extends net.minecraft.core.particles.ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Every player counts here, near or far, and no packet goes out; the game sends only to
        // players within range and counts those.
        sentParticles.add(type);
        return players().size();
    }
    public <T extends Entity> List<T> m_143280_(EntityType<T> type, Predicate<? super T> filter) {
        return m_142425_(type, new AABB(-3e7, MIN_Y, -3e7, 3e7, MAX_Y, 3e7), filter);
    }
}
