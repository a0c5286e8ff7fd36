/*
 * Adds a melee power bonus that grows with lost health, for entities where the dharok kit's
 * barrows effect applies. Every other stat, and any entity without that effect, gets no boost.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.world.entity.LivingEntity

object WretchedStrength : PassiveEffect {
    /**
     * The bonus is the missing health times maxHP divided by 1E6. For example, with maxHP 20 and
     * m_21223_ returning 10, the result is (20 - 10) * 20 / 1E6 = 0.0002.
     */
    override fun getStatBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double =
        when {
            stat != EquipmentStats.powerMelee -> 0.0
            !entity.doBarrowsEffect(ItemLibrary.kit_dharok) -> 0.0
            else -> {
                // Boost grows with the health missing from the wearer
                val maxHP = entity.m_21233_()
                (maxHP - entity.m_21223_()) * maxHP / 1E6
            }
        }
}
