/*
 * Registers rsmcsetcoins. It overwrites the player's stored coin count with the given integer and
 * then sends that value to the player's client, so the client copy matches.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.network.chat.TextComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.PacketDistributor

/** /rsmcsetcoins <amount>: sets the player's stored coins. */
object CommandSetCoins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmcsetcoins")
            .requires { it.m_6761_(2) }
            .then(intArg("amount").executes { ctx ->
                val player = ctx.source.m_81373_() as? ServerPlayer ?: return@executes 0
                val amount = ctx.int("amount")
                player.getRsmc().goldPieces = amount
                // PacketDistributor.PLAYER sends the message only to this player; it carries the
                // same amount that was just stored.
                RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetPlayerCoinsMessage(amount))
                ctx.source.m_81354_(TextComponent("Coins set to $amount"), false)
                1
            })

        dispatcher.register(command)
    }
}
