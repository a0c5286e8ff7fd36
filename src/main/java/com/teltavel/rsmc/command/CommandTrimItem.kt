/*
 * Registers rsmctrim. It parses a hex colour from the word argument and stores it as the trim
 * colour of the item in the player's main hand.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.teltavel.rsmc.item.setTrimColor
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player

/** /rsmctrim <rrggbb>: sets the trim colour of the held item. */
object CommandTrimItem : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmctrim")
            .requires { it.m_6761_(2) }
            .then(wordArg("color").executes { ctx ->
                val player = ctx.source.m_81373_() as? Player ?: return@executes 0
                // An optional leading '#' is dropped before parsing base 16. For example,
                // "#ff8000" and "ff8000" both give 0xFF8000 (16744448); text that is not hex
                // returns 0.
                val color = ctx.string("color").removePrefix("#").toIntOrNull(16) ?: return@executes 0
                val stack = player.m_21120_(InteractionHand.MAIN_HAND)
                if (stack.m_41619_()) return@executes 0
                stack.setTrimColor(color)
                ctx.source.m_81354_(TextComponent("Trim colour set"), false)
                1
            })

        dispatcher.register(command)
    }
}
