/*
 * Scales stamina regeneration and stamina drain by a power-based multiplier, spending one jewelry
 * charge whenever the entity's counter field is a multiple of 20.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.event.skill.StaminaDrainEvent
import com.teltavel.rsmc.item.ItemJewelry
import kotlin.math.sign
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmAgile : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm.set(RegenerationEvent::class) { entity, power, source, event -> onStaminaRegen(entity, power, source, event) }
        charm.set(StaminaDrainEvent::class) { entity, power, source, event -> onStaminaDrain(entity, power, source, event) }
    }

    private fun onStaminaRegen(entity: LivingEntity, power: Double, source: ItemStack, event: RegenerationEvent) {
        // Regeneration events aimed at anything other than stamina are left untouched.
        if (event.target != RegenerationEvent.Target.STAMINA) return

        val amount = onStamina(entity, power, source, event.amount) ?: return
        event.amount *= amount
    }

    private fun onStaminaDrain(entity: LivingEntity, power: Double, source: ItemStack, event: StaminaDrainEvent) {
        val amount = onStamina(entity, power, source, event.rate) ?: return
        event.rate *= amount
    }

    // Returns the multiplier for the stamina change, or null when there is no change; uses a charge once a second
    private fun onStamina(entity: LivingEntity, power: Double, source: ItemStack, amount: Double): Double? {
        val sign = amount.sign.toInt()
        // A zero amount changes nothing and spends no charge.
        if (sign == 0) return null

        if (entity.f_19797_ % 20 == 0) ItemJewelry.useCharges(source, 1, entity)

        // With power 0.5, a positive amount gets 1.125 and a negative one 0.875, so the magnitude
        // grows for positive changes and shrinks for negative ones.
        return 1 + sign * power * 0.25
    }
}
