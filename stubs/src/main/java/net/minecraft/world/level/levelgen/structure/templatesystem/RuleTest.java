// Stand-in of Minecraft (not the real game): a test of a block state, e.g. whether an ore may replace it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;
import net.minecraft.world.level.block.state.BlockState;

public interface RuleTest {
    boolean test(BlockState state, Random random);
}
