// Stand-in of Minecraft (not the real game): places a tree's leaves around the top of its trunk.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public abstract class FoliagePlacer {
    protected final IntProvider radius, offset;

    protected FoliagePlacer(IntProvider radius, IntProvider offset) { this.radius = radius; this.offset = offset; }

    /** Fills empty places with leaves in square layers (corners left out) going down from top + offset. */
    public void placeLayers(LevelAccessor level, Random random, BlockStateProvider leaves, BlockPos top, int layers) {
        int r = radius.m_142270_(random), off = offset.m_142270_(random);
        for (int dy = 0; dy < layers; dy++)
            for (int dx = -r; dx <= r; dx++)
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos p = top.m_142082_(dx, off - dy, dz);
                    if ((r == 0 || Math.abs(dx) != r || Math.abs(dz) != r) && level.m_8055_(p).m_60795_()) level.m_7731_(p, leaves.getState(random, p), 19);
                }
    }
    public abstract void place(LevelAccessor level, Random random, BlockStateProvider leaves, BlockPos top);
}
