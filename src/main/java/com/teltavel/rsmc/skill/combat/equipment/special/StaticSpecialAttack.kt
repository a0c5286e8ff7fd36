/*
 * Spends a fixed cost from the entity's special energy.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import net.minecraft.world.entity.LivingEntity

/** A special attack with a fixed energy cost. */
abstract class StaticSpecialAttack(val cost: Double) : SpecialAttack {
    /**
     * Equal is enough, e.g. 50 energy for a cost of 50.
     */
    override fun canUse(entity: LivingEntity) = entity.rsmc.special.value >= cost

    override fun useEnergy(entity: LivingEntity) {
        // Too little energy leaves it unchanged, never partly charged.
        if (canUse(entity)) entity.rsmc.special.value -= cost
    }
}
