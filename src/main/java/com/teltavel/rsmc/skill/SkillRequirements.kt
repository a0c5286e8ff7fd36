package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.plugins.api.PluginObject
import net.minecraft.ChatFormatting
import net.minecraft.Util
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Skill levels needed for an action and the experience it gives, one entry per skill.
 */
class SkillRequirements() : PluginObject {
    private val requirements = LinkedHashMap<SkillBase, SkillData>()

    constructor(vararg levels: Pair<SkillBase, Int>) : this() {
        levels.forEach { (skill, level) -> require(skill, level) }
    }

    fun require(skill: SkillBase, level: Int, exp: Double = 0.0) = require(SkillData(skill, level, exp))

    fun require(data: SkillData): SkillRequirements {
        requirements[data.skillBase] = data
        return this
    }

    /** Experience without a level needed. */
    fun reward(skill: SkillBase, exp: Double) = require(skill, 0, exp)

    fun getRequirement(skill: SkillBase): SkillData? = requirements[skill]

    fun use(block: (SkillData) -> Unit) = requirements.values.forEach(block)

    fun isNotEmpty() = requirements.isNotEmpty()

    fun canAccess(entity: LivingEntity) = requirements.values.all { it.canAccess(entity) }

    /** Tells the player each level they lack; true when none is missing. */
    fun checkAndNotify(player: Player): Boolean {
        val missing = requirements.values.filterNot { it.canAccess(player) }
        missing.forEach { player.m_6352_(TranslatableComponent("info.skill.requirement", it.skillBase.displayName, it.level), Util.f_137441_) }
        return missing.isEmpty()
    }

    /** Gives the experience of every entry, times [multiplier]. */
    fun applyAll(entity: LivingEntity, multiplier: Number = 1) {
        requirements.values.forEach { entity.getRsmc().skills[it.skillBase].addXP(it.experience * multiplier.toDouble(), entity) }
    }

    /** One line per level needed: green when the player has it, red otherwise. */
    fun getTextComponents(player: Player): List<Component> = requirements.values.filter { it.level > 0 }.map {
        TranslatableComponent("tooltip.skill.requirement", it.skillBase.displayName, it.level)
            .m_130940_(if (it.canAccess(player)) ChatFormatting.GREEN else ChatFormatting.RED)
    }
}
