// Stand-in of Minecraft (not the real game): an ore vein, a random walk of size steps replacing the blocks its targets allow.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
    public OreFeature() { super(null); }

    @Override public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        OreConfiguration c = context.config();
        WorldGenLevel level = context.level();
        Random random = context.random();
        BlockPos p = context.origin();
        boolean placed = false;
        for (int i = 0; i < c.size; i++) {
            for (OreConfiguration.TargetBlockState t : c.targetStates)
                if (t.target().test(level.m_8055_(p), random)) { placed |= level.m_7731_(p, t.state(), 2); break; }
            p = p.m_142082_(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
        }
        return placed;
    }
}
