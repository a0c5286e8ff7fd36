/*
 * Hooks a charm into combat by mapping hit-chance and combat-damage events to handlers that leave
 * the event unchanged and spend 5 charges from the source item.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmCombat: CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[HitChanceEvent::class] = ::onHitChance
        charm[CombatDamageEvent::class] = ::onDamage
    }

    private fun onHitChance(entity: LivingEntity, power: Double, source: ItemStack, event: HitChanceEvent) {
        ItemJewelry.useCharges(source, 5, entity)
    }

    private fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        // Identity check: charges are spent only when the charm holder dealt the damage, not when
        // they took it.
        if(entity !== event.attacker) {
            return
        }

        ItemJewelry.useCharges(source, 5, entity)
    }

}
