/*
 * Builds a rune essence portal block on demand: each call sets up fresh block properties, ties a
 * new BlockRuneEssencePortal to RuneAltarDimensions.essence, then applies the essence portal tint
 * and render type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockRuneEssencePortal
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions

import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material

object PortalRuneEssenceBlock : () -> BlockRuneEssencePortal {
    override fun invoke(): BlockRuneEssencePortal {
        // The light function is passed by reference, so it is asked per block state.
        val properties = BlockBehaviour.Properties.m_60939_(Material.f_76298_)
            .m_60953_(::lightLevel)
            .m_60913_(-1.0f, 10000.0f)
            .m_60955_()

        return BlockRuneEssencePortal(
            properties, RuneAltarDimensions.essence
        )
            .tint(Colors.PORTAL_ESSENCE)
            .renderType(PortalRuneEssenceRenderType)
    }

    /**
     * Gives light 15 for every state; the state is not read.
     */
    private fun lightLevel(state: BlockState) = 15
}
