// Stand-in of Minecraft (not the real game): ticks a block entity; the mod overrides either name.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockEntityTicker<T extends BlockEntity> {
    default void m_155252_(Level level, BlockPos pos, BlockState state, T entity) { tick(level, pos, state, entity); }
    default void tick(Level level, BlockPos pos, BlockState state, T entity) {}
}
