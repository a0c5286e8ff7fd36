// Stand-in of Minecraft (not the real game): leaves in height layers of the given radius.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class BlobFoliagePlacer extends FoliagePlacer {
    protected final int height;

    public BlobFoliagePlacer(IntProvider radius, IntProvider offset, int height) { super(radius, offset); this.height = height; }

    @Override public void place(LevelAccessor level, Random random, BlockStateProvider leaves, BlockPos top) { placeLayers(level, random, leaves, top, height); }
}
