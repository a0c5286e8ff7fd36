/*
 * Links the charm to combat damage events, so that each event in which the handled entity is the
 * attacker uses 10 charges from the source item stack.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object ConsumeOnDamage : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(CombatDamageEvent::class, ::onDamage)
    }

    fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        // Being hit costs nothing; only dealing damage does.
        if (entity == event.attacker) {
            ItemJewelry.useCharges(source, 10, entity)
        }
    }
}
