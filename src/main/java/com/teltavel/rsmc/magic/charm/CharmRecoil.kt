/*
 * Hits back at whoever damaged the wearer with a share of that damage and spends charges equal to
 * the recoil dealt.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmRecoil : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[CombatDamageEvent::class] = ::onDamage
    }

    private fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        // Skips damage the wearer dealt to itself.
        if (event.attacker == entity)
            return

        // Ten percent of the damage times power, at least 1: amount 25 with power 2 gives 5,
        // amount 3 with power 1 gives 1.
        val recoil = ((event.amount * 0.1) * power).coerceAtLeast(1.0).toFloat()
        event.attacker.m_6469_(IndirectEntityDamageSource("recoil", entity, entity), recoil)
        // Recoil is truncated, so 5.7 costs 5 charges; the minimum is 1.
        ItemJewelry.useCharges(source, recoil.toInt(), entity)
    }
}
