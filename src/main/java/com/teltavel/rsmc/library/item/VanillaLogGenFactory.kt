package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.behavior.NO_ANIMATE_TICK
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

internal class VanillaLogGenFactory(private val parent: Block, private val sapling: () -> Block?) : () -> BlockLogGen {

    override fun invoke(): BlockLogGen {
         // Block properties come from parent, and parent is also supplied through
         // VanillaLogGetter.
         return BlockLogGen(BlockBehaviour.Properties.m_60926_(parent), NO_ANIMATE_TICK, sapling, VanillaLogGetter(parent))
    }
}
