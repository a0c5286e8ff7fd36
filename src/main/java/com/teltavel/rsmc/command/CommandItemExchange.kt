/*
 * Registers the rsmcexchange command, with its requirement set at level 0. The command first
 * settles the player's item exchange and then opens the sell-offer menu. Claiming comes before
 * opening, so anything owed from earlier offers reaches the player before the menu shows.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraftforge.network.NetworkHooks

/** /rsmcexchange: opens the item exchange. */
object CommandItemExchange : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmcexchange")
            .requires { it.m_6761_(0) }
            .executes { ctx ->
                val player = ctx.source.m_81373_() as? Player ?: return@executes 0
                openExchange(player)
            }

        dispatcher.register(command)
    }

    /** Hands the player what its offers earned, then opens the sell offer menu. */
    private fun openExchange(player: Player): Int {
        ItemExchange.claim(player)
        // The cast requires a server-side ServerPlayer. NetworkHooks.openGui builds the menu from
        // the provider on the server and opens the matching menu for that player's client.
        NetworkHooks.openGui(player as ServerPlayer, object : MenuProvider {
            override fun m_7208_(windowId: Int, inv: Inventory, player: Player) = ContainerSellOffer(windowId, inv, null)
            override fun m_5446_() = TranslatableComponent("container.rsmc.item_exchange")
        })
        // Returning 1 marks the command as successful.
        return 1
    }
}
