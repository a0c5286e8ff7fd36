/*
 * Shortens the cooldown after making a fire and spends a fixed 5 charges each time.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmScorch : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[MakeFireEvent::class] = ::onFireMake
    }

    private fun onFireMake(entity: LivingEntity, power: Double, source: ItemStack, event: MakeFireEvent) {
        // Divides by 1 + power and truncates: cooldown 100 with power 1 becomes 50.
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        ItemJewelry.useCharges(source, 5, entity)
    }
}
