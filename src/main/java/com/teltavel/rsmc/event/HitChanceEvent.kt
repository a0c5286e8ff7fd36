/*
 * Cancelable living event holding a hit roll that listeners may change.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class HitChanceEvent(
    entity: LivingEntity,
    val attacker: LivingEntity,
    val type: CombatType,
    var hitChance: Double,
    var hitTest: Double
) : LivingEvent(entity) {
    /**
     * A hit succeeds when the test does not exceed the chance, so test 0.3 against chance 0.3
     * succeeds.
     */
    val success: Boolean get() = hitTest <= hitChance

    override fun isCancelable(): Boolean {
        return true
    }
}
