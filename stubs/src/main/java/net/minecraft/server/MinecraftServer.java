// Stand-in of Minecraft (not the real game): a running server with its levels by key and its players.
package net.minecraft.server;

import java.io.File;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Nothing runs or ticks here, and a level exists only once createLevel has added it.
 */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final StructureManager structureManager = new StructureManager();
    private final File serverDirectory, worldDirectory;

    public MinecraftServer(File serverDirectory, File worldDirectory) { this.serverDirectory = serverDirectory; this.worldDirectory = worldDirectory; }

    /** Makes the level of a dimension; the overworld keeps its data in the world folder, others in dimensions/ns/path. */
    public ServerLevel createLevel(ResourceKey<Level> key, Holder<Biome> biome) {
        // The game keeps the nether in DIM-1 and the end in DIM1; here they get
        // dimensions/minecraft/<path> like any other dimension.
        File dir = key.equals(Level.OVERWORLD) ? worldDirectory : new File(worldDirectory, "dimensions/" + key.location().getNamespace() + "/" + key.location().getPath());
        ServerLevel level = new ServerLevel(this, key, biome, new File(dir, "data"));
        levels.put(key, level);
        return level;
    }

    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public Iterable<ServerLevel> getAllLevels() { return m_129785_(); }
    public ServerLevel m_129783_() { return levels.get(Level.OVERWORLD); }
    public ServerLevel overworld() { return m_129783_(); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return m_129880_(key); }
    public PlayerList getPlayerList() { return playerList; }
    public StructureManager getStructureManager() { return structureManager; }
    public Path m_129843_(LevelResource resource) { return worldDirectory.toPath().resolve(resource.getId()); }
    public File m_129971_(String name) { return new File(serverDirectory, name); }
}
