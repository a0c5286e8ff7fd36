/*
 * Registers the rsmcexp command. It resolves a skill by name, adds the integer amount as
 * experience through the player's rsmc skill data, and reports the result. A non-player source or
 * an unknown skill name returns 0.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.player.Player

/** /rsmcexp <skill> <amount>: gives the player experience in a skill. */
object CommandExp : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmcexp")
            .requires { it.m_6761_(2) }
            .then(wordArg("skill").then(intArg("amount").executes { ctx ->
                val player = ctx.source.m_81373_() as? Player ?: return@executes 0
                val skill = Skills[ctx.string("skill")] ?: return@executes 0
                val amount = ctx.int("amount")
                // The amount is added on top of the current experience rather than replacing it;
                // the int is widened to Double for addXP.
                player.getRsmc().skills[skill].addXP(amount.toDouble(), player)
                ctx.source.m_81354_(TextComponent("Added $amount ${skill.name} experience"), false)
                1
            }))

        dispatcher.register(command)
    }
}
