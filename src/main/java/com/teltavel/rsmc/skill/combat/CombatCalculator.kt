package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CombatCalculator {
    private val keys: List<EquipmentStat> = EquipmentStats.run {
        listOf(accuracyMelee, accuracyMagic, accuracyRanged, defenceMelee, defenceMagic, defenceRanged, powerMelee, powerMagic, powerRanged)
    } + Skills

    /** The skill whose level goes with the stat in a roll. */
    fun skillOf(stat: EquipmentStat): SkillBase = when (stat) {
        EquipmentStats.accuracyMelee -> Skills.ATTACK
        EquipmentStats.powerMelee -> Skills.STRENGTH
        EquipmentStats.accuracyRanged, EquipmentStats.powerRanged -> Skills.RANGED
        EquipmentStats.accuracyMagic, EquipmentStats.powerMagic -> Skills.MAGIC
        is SkillBase -> stat
        else -> Skills.DEFENCE
    }

    /** The skill's effective level, raised by the fractions of the entity's active prayers. */
    fun getLevel(entity: LivingEntity, skill: SkillBase): Double =
        entity.rsmc.skills[skill].effectiveLevel * (1 + entity.rsmc.prayer.behaviors.sumOf { it.getBoost(skill) })

    /** Vanilla slots, then the RSMC-only slots (ammo only when asked). */
    fun getWornStacks(entity: LivingEntity, includeAmmo: Boolean): List<ItemStack> =
        EquipmentSlot.values().map(entity::m_6844_) + RSMCEquipmentSlot.values()
            .filter { it.parent == null && (includeAmmo || it != RSMCEquipmentSlot.AMMO) }
            .map { entity.rsmc.equipment.inventory[it] }

    /** Sum of the stats of held and worn stacks (ammo optional), charms and passives. */
    fun getWornStats(entity: LivingEntity, includeAmmo: Boolean): Map<EquipmentStat, Number> {
        val stacks = getWornStacks(entity, includeAmmo)
        val bonuses = entity.rsmc.variant?.bonuses ?: emptyMap()
        return keys.associateWith { stat -> (bonuses[stat] ?: 0) + stacks.sumOf { it.getEquipmentDetails()?.get(stat, it) ?: 0 } }
    }

    /** 1 plus the special's boost and the boosts of the passives of held and worn items. */
    fun getBoost(attacker: LivingEntity, target: LivingEntity, special: SpecialAttack?, stat: EquipmentStat): Double =
        1 + (special?.getBoost(attacker, stat) ?: 0.0) +
            getWornStacks(attacker, true).mapNotNull(::getPassiveEffect).distinct().sumOf { it.getStatBoost(attacker, target, stat) }

    /** (Effective level, raised by prayers, + the attacker's style bonus) × (bonus + 64), times the boost. */
    fun getAccuracyRoll(
        attacker: LivingEntity,
        stats: Map<EquipmentStat, Number>,
        target: LivingEntity,
        special: SpecialAttack?,
        accuracy: EquipmentStat,
        styleAccuracy: (FightingStyle) -> Int
    ): Double = (getLevel(attacker, skillOf(accuracy)) + styleAccuracy(attacker.rsmc.fightingStyle)) *
        ((stats[accuracy]?.toDouble() ?: 0.0) + 64) * getBoost(attacker, target, special, accuracy)
}
