/*
 * Boosts sacrifice and bone-burying amounts by a multiplier derived from power, and spends 10
 * charges from the source item per event; sacrifice also shortens its cooldown.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmDevotion: CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[SacrificeItemEvent::class] = ::onSacrifice
        charm[BuryBonesEvent::class] = ::onBury
    }

    private fun onSacrifice(entity: LivingEntity, power: Double, source: ItemStack, event: SacrificeItemEvent) {
        // toInt truncates: power 0.5 gives 1.5 -> 1, plus 1, so the amount doubles; power 0 leaves
        // it unchanged.
        val multiplier = 3 * power

        event.amount *= multiplier.toInt() + 1
        // At power 0.5 a cooldown of 100 becomes 100 / 1.5 = 66.67, truncated to 66.
        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(source, 10, entity)
    }

    private fun onBury(entity: LivingEntity, power: Double, source: ItemStack, event: BuryBonesEvent) {
        val multiplier = 3 * power

        event.amount *= multiplier.toInt() + 1

        ItemJewelry.useCharges(source, 10, entity)
    }

}
