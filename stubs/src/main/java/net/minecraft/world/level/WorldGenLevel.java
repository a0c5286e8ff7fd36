// Stand-in of Minecraft (not the real game): the level that world generation writes to.
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel extends ServerLevelAccessor {
    net.minecraft.server.level.ServerLevel m_6018_();
    int getHeight(Heightmap.Types type, int x, int z);
}
