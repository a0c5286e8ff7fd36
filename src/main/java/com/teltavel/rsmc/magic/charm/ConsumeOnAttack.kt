/*
 * Registers a HitChanceEvent handler that spends 5 charges from the charm item when the wearer is
 * the attacker in the hit-chance check.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object ConsumeOnAttack : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[HitChanceEvent::class] = this::onAttack
    }

    private fun onAttack(
        entity: LivingEntity,
        power: Double,
        source: ItemStack,
        event: HitChanceEvent
    ) {
        // This is an identity (===) comparison, so only that exact entity instance counts as the
        // attacker.
        if (entity === event.attacker) {
            ItemJewelry.useCharges(source, 5, entity)
        }
    }
}
