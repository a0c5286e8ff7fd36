/*
 * For each cooked item, lowers noBurn and shortens the cooldown, then spends 5 charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmSearing : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[CookItemEvent::class] = ::onItemCooked
    }

    private fun onItemCooked(entity: LivingEntity, power: Double, source: ItemStack, event: CookItemEvent) {
        // Each point of power lowers noBurn by 20 percent, then it is truncated: 50 with power 1
        // becomes 40.
        event.noBurn = (event.noBurn * (1 - (0.2 * power))).toInt()
        // This uses the same division as the fire cooldown.
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        ItemJewelry.useCharges(source, 5, entity)
    }
}
