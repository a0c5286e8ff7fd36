/*
 * Registers rsmcsetlevel. It converts the requested level into an experience total with
 * experienceForLevel and sets the skill's experience to exactly that. This replaces any earlier
 * experience, which CommandExp adds to instead.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.player.Player

/** /rsmcsetlevel <skill> <level>: sets the player's level in a skill. */
object CommandSetLevel : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = Commands.m_82127_("rsmcsetlevel")
            .requires { it.m_6761_(2) }
            .then(wordArg("skill").then(intArg("level").executes { ctx ->
                val player = ctx.source.m_81373_() as? Player ?: return@executes 0
                // An unknown skill name returns 0 before anything changes.
                val skill = Skills[ctx.string("skill")] ?: return@executes 0
                setLevel(ctx.source, player, skill, ctx.int("level"))
            }))

        dispatcher.register(command)
    }

    private fun setLevel(source: CommandSourceStack, player: Player, skill: SkillBase, level: Int): Int {
        // setExperience overwrites the total, so setting a lower level than the current one also
        // lowers the skill.
        player.getRsmc().skills[skill].setExperience(experienceForLevel(level), player)
        source.m_81354_(TextComponent("Set ${skill.name} to level $level"), false)
        return 1
    }
}
