// Stand-in of Minecraft (not the real game): grows a huge fungus, a stem under a square hat with some decoration, on its ground.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

/**
 * This stub only checks the ground block, then writes a straight stem and a fixed square hat;
 * Minecraft's grows a differently shaped fungus.
 */
public class HugeFungusFeature extends Feature<HugeFungusConfiguration> {
    public HugeFungusFeature() { super(null); }

    @Override public boolean m_142674_(FeaturePlaceContext<HugeFungusConfiguration> context) {
        HugeFungusConfiguration c = context.config();
        WorldGenLevel level = context.level();
        Random random = context.random();
        BlockPos origin = context.origin();
        if (!level.m_8055_(origin.below()).equals(c.validBaseState())) return false;
        int height = 4 + random.nextInt(9);
        for (int y = 0; y < height; y++) level.m_7731_(origin.m_6630_(y), c.stemState(), 3);
        for (int y = height - 2; y <= height; y++)
            for (int dx = -2; dx <= 2; dx++)
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos p = origin.m_142082_(dx, y, dz);
                    if (level.m_8055_(p).m_60795_()) level.m_7731_(p, random.nextInt(10) == 0 ? c.decorState() : c.hatState(), 3);
                }
        return true;
    }
}
