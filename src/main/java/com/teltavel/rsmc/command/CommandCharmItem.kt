/*
 * Registers the rsmccharm command. It looks up a charm by the word argument and applies it to the
 * stack in the player's main hand. Each failed check returns 0 without sending feedback.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player

/** /rsmccharm <charm>: puts the charm on the held jewellery. */
object CommandCharmItem : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmccharm")
            .requires { it.m_6761_(2) }
            .then(wordArg("charm").executes { ctx ->
                val player = ctx.source.m_81373_() as? Player ?: return@executes 0
                val charm = Charms[ctx.string("charm")] ?: return@executes 0
                val stack = player.m_21120_(InteractionHand.MAIN_HAND)
                // Only ItemJewelry items take a charm; any other item in the main hand ends the
                // command with 0.
                if (stack.m_41720_() !is ItemJewelry) return@executes 0
                stack setCharm charm
                ctx.source.m_81354_(TextComponent("Charm ${charm.name} applied"), false)
                // Returning 1 tells Brigadier the command succeeded.
                1
            })

        dispatcher.register(command)
    }
}
