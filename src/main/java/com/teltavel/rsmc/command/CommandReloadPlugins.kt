/*
 * Registers the rsmcreload command. Running it reloads plugins using the source's m_81377_ value,
 * then sends the refreshed plugin packet and the current item values to every client, and replies
 * to the source with a confirmation message. The reload runs first so that both packets are built
 * from the reloaded state.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.network.chat.TextComponent
import net.minecraftforge.network.PacketDistributor

object CommandReloadPlugins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmcreload")
            .requires { it.m_6761_(3) }
            .executes { ctx -> reloadPlugins(ctx.source) }

        dispatcher.register(command)
    }

    private fun reloadPlugins(source: CommandSourceStack): Int {
        RSMCPlugins.load(source.m_81377_())
        // Both sends use PacketDistributor.ALL, so every connected client gets the plugin update
        // and then the item values, in that order.
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), RSMCPlugins.updatePacket)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), CVMessage(ItemValues.getItemValues()))
        source.m_81354_(TextComponent("RSMC plugins reloaded"), false)
        // This path has no failure branch and always reports a result of 1.
        return 1
    }
}
