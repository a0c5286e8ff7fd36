/*
 * Builds a return portal block on demand: each call sets up fresh block properties, ties a new
 * BlockReturnPortal to ReturnPortalRuinsBehaviour, then applies the ruins tint and render type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockReturnPortal
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint

import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material

object ReturnPortalRuinsBlock : () -> BlockReturnPortal {
    override fun invoke(): BlockReturnPortal {
        val properties = BlockBehaviour.Properties.m_60939_(Material.f_76298_)
            .m_60953_(::lightLevel)
            .m_60913_(-1.0f, 10000.0f)
            .m_60955_()

        return BlockReturnPortal(
            properties, ReturnPortalRuinsBehaviour
        )
            .tint(Colors.PORTAL_RUINS)
            .renderType(ReturnPortalRuinsRenderType)
    }

    /**
     * Gives light 15 for every state; the state is not read.
     */
    private fun lightLevel(state: BlockState) = 15
}
