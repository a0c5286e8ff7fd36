/*
 * Shortens the fishing catch cooldown according to charm power and spends five charges per catch.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmAngler : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm.set(CatchFishEvent::class) { entity, power, source, event -> onItemCaught(entity, power, source, event) }
    }

    private fun onItemCaught(entity: LivingEntity, power: Double, source: ItemStack, event: CatchFishEvent) {
        // Power 1 halves it, so 100 becomes 50; the cast to Long drops any fraction.
        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(source, 5, entity)
    }
}
