package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.packets.SetSpecialEnergy
import net.minecraft.world.entity.LivingEntity

/**
 * Helper class for generic spec attacks
 */
object SpecialAttackHelper {

    /**
     * Use a special attack with no validation
     */
    fun useAttack(entity: LivingEntity, specialAttack: SpecialAttack?) {
        // A null attack spends no energy and sets no cooldown.
        if(specialAttack == null) {
            return
        }
        // No canUse check is made here, so callers must validate first; energy is spent before the
        // cooldown is set.
        SetSpecialEnergy.useAndSend(specialAttack, entity)
        setCooldown(entity, "special_attack", 20L)
    }
}
