/*
 * Handles use on an anvil whose block entity is built by TileEntityAnvil's constructor; it passes
 * a null ticker to BlockUtility.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.item.ItemHammer
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/**
 * A hammer used on the anvil strikes one hit on the player's recipe; otherwise the menu opens.
 */
class BlockAnvil(props: BlockBehaviour.Properties) : BlockUtility(props, ::TileEntityAnvil, null) {
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Any held item that isn't an ItemHammer, an empty hand included, falls through to
        // openMenu.
        if (player.m_21120_(hand).m_41720_() !is ItemHammer) return openMenu(world, pos, player)
        val te = world.m_7702_(pos) as? TileEntityAnvil ?: return InteractionResult.PASS
        // The recipe is refreshed from the player before every hit, so the progress below applies
        // to the player's current selection.
        te.updateRecipe(player)
        // Adds one unit of progress. A true result gives SUCCESS; false gives CONSUME, so the use
        // is still taken.
        return if (te.updateProgress(player, 1)) InteractionResult.SUCCESS else InteractionResult.CONSUME
    }
}
