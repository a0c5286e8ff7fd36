/*
 * Makes block breaking faster while the charm applies and spends charges for each block broken;
 * registerBehaviors stores each handler under the event class it takes, so the charm runs it when
 * that event fires.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent

object CharmMomentum : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[PlayerEvent.BreakSpeed::class] = ::onEfficiency
        charm[BlockEvent.BreakEvent::class] = ::onBlockBreak
    }

    private fun onEfficiency(
        entity: LivingEntity,
        power: Double,
        source: ItemStack,
        event: PlayerEvent.BreakSpeed
    ) {
        // The speed multiplier grows by half the power: power 1 gives ×1.5 and power 0 leaves the
        // speed unchanged.
        event.newSpeed *= 1f + power.toFloat() / 2f
    }

    private fun onBlockBreak(entity: LivingEntity, power: Double, source: ItemStack, event: BlockEvent.BreakEvent) {
        // Each broken block costs a flat 2 charges, whatever the power.
        ItemJewelry.useCharges(source, 2, entity)
    }
}
