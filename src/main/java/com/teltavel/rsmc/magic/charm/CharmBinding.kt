/*
 * Makes a rune-crafting charm that scales crafted amount up and cooldown down by power, then
 * spends charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmBinding : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[RuneCraftEvent::class] = this::onRuneCraft
    }

    private fun onRuneCraft(entity: LivingEntity, power: Double, source: ItemStack, event: RuneCraftEvent) {
        if (event.isCanceled) return

        // Both are truncated; for example, amount 5 and cooldown 100 at power 0.5 become 7 and 66.
        event.amount = (event.amount * (1 + power)).toInt()
        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(source, 10, entity)
    }
}
