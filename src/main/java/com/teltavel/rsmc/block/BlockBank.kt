/*
 * Opens a ContainerBank menu when the block is used; the block keeps no state of its own.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.ContainerBank
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.network.NetworkHooks

/** Opens the player's bank. */
class BlockBank(props: BlockBehaviour.Properties) : Block(props) {
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // The menu opens only where world.f_46443_ is false, and the ServerPlayer cast relies on
        // that branch. Both sides return SUCCESS either way.
        if (!world.f_46443_) NetworkHooks.openGui(player as ServerPlayer, object : MenuProvider {
            // A new ContainerBank is created for each opening, with null as its third argument.
            override fun m_7208_(windowId: Int, inv: Inventory, player: Player) = ContainerBank(windowId, inv, null)
            override fun m_5446_() = TranslatableComponent(m_7705_())
        })
        return InteractionResult.SUCCESS
    }
}
