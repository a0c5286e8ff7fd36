/*
 * Cancelable living event for combat damage; listeners may change amount, while original keeps the
 * starting value.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class CombatDamageEvent(entity: LivingEntity, val attacker: LivingEntity, val type: CombatType, val original: Float) :
    LivingEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }

    var amount = original
}
