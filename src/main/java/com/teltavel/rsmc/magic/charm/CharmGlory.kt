/*
 * Registers a harvest handler on a charm that, when an ore block is broken, may add one uncut gem
 * to the drops and then spends 20 charges from the jewelry.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmGlory : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[AutoInjectHarvest::class] = this::onHarvest
    }

    private fun onHarvest(entity: LivingEntity, power: Double, source: ItemStack, event: AutoInjectHarvest) {
        if (event.state.block !is BlockOre) return
        // Passes with probability 0.01 × power, so power 1 gives about a 1% chance per ore block.
        if (entity.random.nextDouble() > 0.01 * power) return

        // If the weighted pick returns null, the opal kit is used instead.
        val gem = ItemLibrary.gemKits.getWeightedRandom(entity.random) ?: ItemLibrary.kit_opal
        val drop = gem.uncut_gem.getStack()
        event.drops += drop
        ItemJewelry.useCharges(source, 20, entity)
    }
}
