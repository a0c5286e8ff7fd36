// Stand-in of Minecraft (not the real game): gives the block state a feature places; the stand-in's give one state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateProvider {
    private final BlockState state;

    protected BlockStateProvider(BlockState state) { this.state = state; }

    public static BlockStateProvider m_191382_(Block block) { return new BlockStateProvider(block.m_49966_()); }
    public BlockState getState(Random random, BlockPos pos) { return state; }
}
