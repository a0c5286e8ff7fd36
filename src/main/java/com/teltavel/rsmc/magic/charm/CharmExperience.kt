/*
 * Multiplies gained experience by 1 + power and spends charges from the source item in proportion
 * to the experience.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import kotlin.math.ceil

object CharmExperience: CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[GainExpEvent::class] = ::onExpGain
    }

    private fun onExpGain(entity: LivingEntity, power: Double, source: ItemStack, event: GainExpEvent) {
        event.exp *= (1 + power)

        // The charge cost uses originalExp, not the boosted exp: 25 exp costs ceil(2.5) = 3
        // charges.
        ItemJewelry.useCharges(source, ceil(event.originalExp / 10).toInt(), entity)
    }

}
