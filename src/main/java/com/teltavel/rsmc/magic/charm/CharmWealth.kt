/*
 * Registers a charm behaviour that may remove NothingDropProvider entries from the drop list on a
 * GroomDropsEvent. When it removes any, it sends the holder a message and spends 20 charges from
 * the charm item.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.droptable.provider.NothingDropProvider
import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmWealth : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[GroomDropsEvent::class] = this::onGroomDrops
    }

    private fun onGroomDrops(
        entity: LivingEntity,
        power: Double,
        source: ItemStack,
        event: GroomDropsEvent
    ) {
        // nextDouble() lies in [0,1), so power acts as the chance to go on. A power of 0.3
        // continues on about 30% of events, and a power of 1 or more never returns here.
        if (entity.m_21187_().nextDouble() > 1 * power) return
        // Strip "nothing" drops; only charge the charm if any were removed
        val groomed = event.drops.removeAll { it.item.provider == NothingDropProvider }
        if (!groomed) return
        entity.m_6352_(TranslatableComponent("info.charm.wealth_drops"), Util.f_137441_)
        ItemJewelry.useCharges(source, 20, entity)
    }
}
