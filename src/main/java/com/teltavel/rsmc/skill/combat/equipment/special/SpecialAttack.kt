package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.LivingEntity

/**
 * Simple interface for a special attack, these are attacks that can be performed by an entity
 */
interface SpecialAttack {

    /**
     * Get whether this spec attack is valid in the current context
     * For example, if a player has 50 special energy, but the attack only valid at 60+
     * then this should be false
     */
    fun canUse(entity: LivingEntity) : Boolean

    /**
     * Get the boost amount for a certain stat
     */
    fun getBoost(entity: LivingEntity, stat: EquipmentStat) : Double { return 0.0}

    /**
     * Use energy if a spec attack was used
     * For example, if a player has 50 special energy, but the attack takes 60 energy, this should be a no-op
     */
    fun useEnergy(entity: LivingEntity)

    /**
     * Perform the relevant logic when damage is dealt
     */
    fun onDamage(event: CombatDamageEvent) {}


    /**
     * Perform the relevant logic when attacking something
     */
    fun onAttack(entity: LivingEntity, event: HitChanceEvent) {}


    /**
     * Perform the relevant logic when the player uses the ability
     */
    fun onRightClick(entity: LivingEntity): Boolean {
        // Attacks with no right-click behaviour keep this default of false and need not override
        // it.
        return false
    }
}
