/*
 * Ruins that send the player to the kit's runecrafting level when the kit's talisman is used on
 * them. The kit's dimensionData supplies both the level key and the teleporter.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** The ruins of a rune altar: its talisman used on them sends the player into the altar dimension. */
class BlockRuneAltarRuins(props: BlockBehaviour.Properties, private val kit: RuneItemKit) : Block(props) {
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Only the item is compared; any other held item returns PASS.
        if (player.m_21120_(hand).m_41720_() != kit.talisman) return InteractionResult.PASS
        // Any level that is not a ServerLevel just reports SUCCESS; the player changes dimension
        // only on a ServerLevel.
        if (world !is ServerLevel) return InteractionResult.SUCCESS
        // When the m_129880_ lookup for the level key gives null, the use returns FAIL and the
        // player stays where they are.
        val target = world.m_142572_().m_129880_(kit.dimensionData.levelKey) ?: return InteractionResult.FAIL
        player.changeDimension(target, kit.dimensionData.teleporter)
        return InteractionResult.SUCCESS
    }
}
