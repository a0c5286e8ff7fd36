package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** A rune altar: rune essence used on it becomes the kit's runes, more per multipleLevel. */
class BlockRuneAltar(props: BlockBehaviour.Properties, private val kit: RuneItemKit) : Block(props) {
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult =
        throw NotImplementedError()
}
