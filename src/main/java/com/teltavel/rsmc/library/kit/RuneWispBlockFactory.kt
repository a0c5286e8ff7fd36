/*
 * Supplies this kit's wisp block as a zero-argument function, so the block is built only when
 * invoked; both the BlockRuneWisp and its tint use the kit's color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.library.tint

import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material

internal class RuneWispBlockFactory(private val kit: RuneItemKit) : () -> BlockRuneWisp {
    override fun invoke(): BlockRuneWisp {
        val properties = BlockBehaviour.Properties.m_60939_(Material.f_164532_)
            .m_60913_(-1f, 10000f)
            .m_60953_(::lightLevel)
            .m_60910_()
        return BlockRuneWisp(properties, kit.color).tint(kit.color)
    }

    private fun lightLevel(state: BlockState) = 15
}
