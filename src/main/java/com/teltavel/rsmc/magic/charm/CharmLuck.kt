/*
 * Registers a harvest handler on a charm that, for BlockLogGen blocks, may add a seed nest to the
 * drops and spends 20 charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmLuck : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[AutoInjectHarvest::class] = this::onHarvest
    }

    private fun onHarvest(entity: LivingEntity, power: Double, source: ItemStack, event: AutoInjectHarvest) {
        if (event.state.block !is BlockLogGen) return
        // Passes with probability 0.05 × power, so power 1 gives about a 5% chance per log.
        if (entity.random.nextDouble() > 0.05 * power) return

        val nest = ItemLibrary.item_seed_nest.get().getStack()
        event.drops += nest
        ItemJewelry.useCharges(source, 20, entity)
    }
}
