package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.util.NamedObject
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

/**
 * A skill: colours and coordinates place it on the skills screen, index orders it elsewhere.
 */
class SkillBase(
    override val name: String,
    val colors: Pair<Int, Int>,
    val coordinates: Pair<Int, Int>,
    val index: Int,
    val onLevelChange: (Int, Int, LivingEntity) -> Unit
) : NamedObject, EquipmentStat {
    val displayName: Component get() = TranslatableComponent("skill.$name")
    val skillGuide = SkillGuide()

    override fun toString() = name
}
