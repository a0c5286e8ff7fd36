// Stand-in of Minecraft (not the real game): places a tree's trunk; the stand-in's trunks are straight columns.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public abstract class TrunkPlacer {
    protected final int baseHeight, heightRandA, heightRandB;

    protected TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) { this.baseHeight = baseHeight; this.heightRandA = heightRandA; this.heightRandB = heightRandB; }

    public int getTreeHeight(Random random) { return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1); }
    /** Places height logs upwards from origin. */
    public void placeTrunk(LevelAccessor level, Random random, int height, BlockPos origin, BlockStateProvider trunk) {
        for (int y = 0; y < height; y++) level.m_7731_(origin.m_6630_(y), trunk.getState(random, origin.m_6630_(y)), 19);
    }
}
