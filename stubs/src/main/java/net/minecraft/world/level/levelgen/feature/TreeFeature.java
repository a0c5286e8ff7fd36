// Stand-in of Minecraft (not the real game): grows a tree from its configuration where its trunk has room.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * This stub never reads minimumSize or decorators; Minecraft's uses them to limit the tree and
 * decorate it.
 */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature() { super(null); }

    @Override public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        TreeConfiguration c = context.config();
        WorldGenLevel level = context.level();
        Random random = context.random();
        BlockPos origin = context.origin();
        int height = c.trunkPlacer.getTreeHeight(random);
        for (int y = 0; y < height; y++) if (!level.m_8055_(origin.m_6630_(y)).m_60795_()) return false;
        c.trunkPlacer.placeTrunk(level, random, height, origin, c.trunkProvider);
        c.foliagePlacer.place(level, random, c.foliageProvider, origin.m_6630_(height));
        return true;
    }
}
