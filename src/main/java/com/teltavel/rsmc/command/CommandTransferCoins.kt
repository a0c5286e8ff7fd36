/*
 * Registers rsmctransfer with a word action and an integer amount, which moves gold between the
 * player's stored goldPieces count and gold coin items in the inventory. Withdraw turns stored
 * pieces into coin stacks and deposit consumes coin items into the stored count. Either path then
 * sends the new total only to that player. Unknown actions, non-player sources and transfers that
 * clamp to zero return 0.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraftforge.network.PacketDistributor

object CommandTransferCoins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmctransfer")
            .requires { it.m_6761_(0) }
            .then(wordArg("action").then(
                intArg("amount").executes { ctx ->
                    val player = ctx.source.m_81373_() as? Player ?: return@executes 0
                    transferGold(player, ctx.string("action"), ctx.int("amount"))
                }
            ))

        dispatcher.register(command)
    }

    private fun transferGold(player: Player, action: String, amount: Int): Int {
        if(action.equals("withdraw", ignoreCase = true)) {
            // The amount is clamped to 0..goldPieces, so asking for 200 with 150 stored gives 150,
            // and a negative amount becomes 0.
            val corrected = (amount.coerceAtLeast(0)).coerceAtMost(player.getRsmc().goldPieces)
            if (corrected == 0) return 0

            var rem = corrected
            while (rem > 0) {
                // Stacks are capped at 64, so 150 coins go out as 64, 64 and 22. rem drops by each
                // stack's actual count.
                val stack = ItemLibrary.item_gold_coin.get().stack(rem.coerceAtMost(64))
                rem -= stack.m_41613_()
                // Coins that don't fit are dropped at the player's feet.
                PlayerInventoryManager(player).addItem(stack)
            }

            // Stored pieces are deducted once, after all the stacks have been handed out.
            player.getRsmc().goldPieces -= corrected
        } else if(action.equals("deposit", ignoreCase = true)) {
            val inv = PlayerInventoryManager(player)
            val stack = ItemLibrary.item_gold_coin.get().stack
            val coins = inv.getCount(stack)
            // Deposit is capped by the coins actually held, so asking for 100 while holding 40
            // moves 40.
            val corrected = amount.coerceAtLeast(0).coerceAtMost(coins)
            if (corrected == 0) return 0

            inv.consumeItem(stack, corrected)
            player.getRsmc().goldPieces += corrected
        } else {
            return 0
        }

        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayer }, SetPlayerCoinsMessage(player.getRsmc().goldPieces))
        return 1
    }
}
