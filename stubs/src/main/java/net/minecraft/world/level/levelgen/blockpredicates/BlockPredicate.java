// Stand-in of Minecraft (not the real game): a test of the blocks at a place in a generating level.
package net.minecraft.world.level.levelgen.blockpredicates;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockPredicate {
    boolean test(WorldGenLevel level, BlockPos pos);

    /** Whether the state could stand at pos + offset: the stand-in asks for an empty place on solid ground. */
    static BlockPredicate m_190399_(BlockState state, BlockPos offset) {
        return (level, pos) -> {
            BlockPos p = pos.m_142082_(offset.getX(), offset.getY(), offset.getZ());
            return level.m_8055_(p).m_60795_() && !level.m_8055_(p.below()).m_60795_();
        };
    }
}
