package com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.plugins.api.script.BuiltinScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

/**
 * The task is given only to players of at least combat [level].
 */
@BuiltinScript
class Combat(private val level: Int) : SlayerTaskScript {
    override fun isValid(entity: EntityWrapper): Boolean {
        val living = entity.entity as? LivingEntity ?: return false
        // Combat level: the mean level of the combat skills, the first column of the skills screen.
        val combat = Skills.filter { it.coordinates.first == 0 }
        return combat.sumOf { living.getRsmc().skills[it].currentLevel } / combat.size >= level
    }

    override val description: Component get() = TranslatableComponent("guide.slayer.tasks.combat", level)
}
