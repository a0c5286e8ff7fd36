/*
 * Gives herb cleaning and fruit juicing the same boost through one shared routine. That routine
 * reads and writes the event's amount and cooldown through property references, then spends
 * charges on the source item.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import kotlin.reflect.KMutableProperty0

object CharmCleaner : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[CleanHerbEvent::class] = this::onHerbCleaned
        charm[JuiceFruitEvent::class] = this::onFruitJuiced
    }

    private fun onEvent(
        power: Double, source: ItemStack, entity: LivingEntity,
        amount: KMutableProperty0<Int>, cooldown: KMutableProperty0<Long>
    ) {
        // The result is amount × 2 × power + power, truncated; for example, 3 at power 1 gives 7,
        // and any amount at power 0 gives 0.
        amount.set((amount.get() * 2 * power + power).toInt())
        // A cooldown of 40 at power 1 becomes 40 / 4 = 10.
        cooldown.set((cooldown.get() / (1 + 3 * power)).toLong())
        ItemJewelry.useCharges(source, 10, entity)
    }

    private fun onHerbCleaned(entity: LivingEntity, power: Double, source: ItemStack, event: CleanHerbEvent) {
        // The charge user is event.entityLiving, not the entity parameter.
        onEvent(power, source, event.entityLiving, event::amount, event::cooldown)
    }

    private fun onFruitJuiced(entity: LivingEntity, power: Double, source: ItemStack, event: JuiceFruitEvent) {
        onEvent(power, source, event.entityLiving, event::amount, event::cooldown)
    }
}
