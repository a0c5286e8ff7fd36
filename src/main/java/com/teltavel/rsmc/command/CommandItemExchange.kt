package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.world.entity.player.Player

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

    private fun openExchange(player: Player): Int = throw NotImplementedError()
}
