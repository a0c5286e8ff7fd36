/*
 * Mirrors ConsumeOnAttack on the same HitChanceEvent. It spends 5 charges from the charm item when
 * the wearer is part of the hit-chance check but is not its attacker.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object ConsumeOnAttacked : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[HitChanceEvent::class] = this::onAttacked
    }

    private fun onAttacked(
        entity: LivingEntity,
        power: Double,
        source: ItemStack,
        event: HitChanceEvent
    ) {
        // Any entity other than the exact attacker instance is treated as the one being attacked.
        if (entity !== event.attacker) {
            ItemJewelry.useCharges(source, 5, entity)
        }
    }
}
