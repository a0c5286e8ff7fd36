package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.skill.combat.CombatCalculator
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Passes each event some charm handles to the charms of the jewelry its entities hold or wear. */
object CharmEventHandler {
    @SubscribeEvent
    fun passEvent(event: Event) {
        if (!Charm.capture(event)) return
        // In combat both the target and the attacker wear charms that may act.
        val entities = when (event) {
            is HitChanceEvent -> listOf(event.entityLiving, event.attacker)
            is CombatDamageEvent -> listOf(event.entityLiving, event.attacker)
            is LivingEvent -> listOf(event.entityLiving)
            is BlockEvent.BreakEvent -> listOf(event.player)
            else -> return
        }
        for (entity in entities.distinct()) for (stack in CombatCalculator.getWornStacks(entity, false)) {
            ItemJewelry.getCharm(stack)?.onEvent(entity, stack, event)
        }
    }
}
