// Stand-in of Minecraft (not the real game): a fence gate block; the stand-in gives it no shape or states of its own.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FenceGateBlock extends Block {
    public FenceGateBlock(BlockBehaviour.Properties properties) { super(properties); }
}
