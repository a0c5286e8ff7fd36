/*
 * Boosts regeneration for one chosen target, with a charge cost set for each instance.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class CharmRegeneration(private val target: RegenerationEvent.Target, private val charges: Int) :
    CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[RegenerationEvent::class] = ::onRegen
    }

    private fun onRegen(entity: LivingEntity, power: Double, source: ItemStack, event: RegenerationEvent) {
        // Events for other targets pass through unchanged and cost nothing.
        if (event.target != target) {
            return
        }

        // Power 0.5 raises the amount by 1.5 times, so an amount of 2 becomes 3.
        event.amount *= 1 + power
        ItemJewelry.useCharges(source, charges, entity)
    }
}
