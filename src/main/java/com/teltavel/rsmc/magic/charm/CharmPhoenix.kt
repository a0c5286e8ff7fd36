/*
 * Saves the wearer from a hit that would leave them low but not at zero: it cancels the damage,
 * restores a fixed share and spends a large block of charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmPhoenix : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[CombatDamageEvent::class] = ::onDamage
    }

    private fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        // Damage the wearer caused is ignored.
        if (event.attacker == entity)
            return

        // Fraction left after the hit, e.g. (10 − 7) / 20 = 0.15.
        val percent = (entity.m_21223_() - event.amount) / entity.m_21233_()

        // Lethal hits (0 or less) are not saved; with power 1 the fraction must be at most 0.2.
        if (percent <= 0.0f || percent > 0.2 * power)
            return

        val restore = entity.m_21233_() * 0.3f
        entity.m_5634_(restore)
        event.isCanceled = true
        // Charges spent equal ItemLibrary.kit_bronze.maxUses, not a count tied to power.
        ItemJewelry.useCharges(source, ItemLibrary.kit_bronze.maxUses, entity)
    }
}
