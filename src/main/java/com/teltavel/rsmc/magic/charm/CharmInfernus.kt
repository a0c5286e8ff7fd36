/*
 * Registers a harvest handler on a charm that, when the iron ore block is broken, may replace the
 * matching drop stacks with iron bars. It grants smithing XP for them and spends 10 charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmInfernus : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[AutoInjectHarvest::class] = this::onHarvest
    }

    private fun onHarvest(entity: LivingEntity, power: Double, source: ItemStack, event: AutoInjectHarvest) {
        if (event.state.block != ItemLibrary.kit_ore_iron.block) return
        // The strict comparison gives a chance of 0.5 × power, so power 1 passes 50% of the time
        // and power 2 or more always passes.
        if (entity.random.nextDouble() >= 0.5 * power) return

        val drops = event.drops
        val ironOre = drops.filter { it.m_41720_() == ItemLibrary.kit_ore_iron.item }
        val ironSum = ironOre.sumBy { it.m_41613_() }
        val smithIron = ItemLibrary.kit_iron
        val xp = smithIron.experience * ironSum

        // With no matching stacks, ironSum is zero, so no XP is given, but a bar stack is still
        // added and charges are spent.
        drops.removeAll(ironOre)
        drops += ItemStack(smithIron.bar, ironSum)

        entity.getRsmc().skills.getSkill(Skills.SMITHING).addXP(xp, entity)
        ItemJewelry.useCharges(source, 10, entity)
    }
}
