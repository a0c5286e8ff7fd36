/*
 * Hooks a charm into crucible recipes by registering two handlers by event class: one lowers the
 * progress a crucible recipe needs, the other strengthens potion outputs once brewing finishes,
 * both scaled by the charm's power.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmApothecary : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm[ItemProgressEvent::class] = this::potionTicks
        charm[CraftItemEvent::class] = this::onPotionBrewed
    }

    private fun potionTicks(entity: LivingEntity, power: Double, source: ItemStack, event: ItemProgressEvent) {
        if (event.recipeType != RecipeType.CRUCIBLE) return
        // Progress is divided by 1 + 0.25 × power and truncated; for example, 100 at power 2
        // becomes 100 / 1.5 = 66.
        event.requiredProgress = (event.requiredProgress / (1 + 0.25 * power)).toInt()
    }

    private fun onPotionBrewed(entity: LivingEntity, power: Double, source: ItemStack, event: CraftItemEvent) {
        if (event.recipeType != RecipeType.CRUCIBLE) return

        // At power 2, potency grows by 40% and each potion has a 0.4 chance of being swapped.
        val multiplier = power * 0.2

        event.output.forEachIndexed { index, output ->
            if (output.m_41720_() !is ItemPotion) return@forEachIndexed

            val tag = output.m_41784_()

            val potency = tag.getDouble("dynamicPotency")
            tag.putDouble("dynamicPotency", potency * (1 + multiplier))

            if (entity.random.nextDouble() < multiplier) {
                // The swapped stack gets a copy of the original output's m_41783_() tag, or null.
                event.output[index] = ItemLibrary.item_potion_4.get().stack.also { it.m_41751_(output.m_41783_()?.copy()) }
            }

            // This return leaves the whole handler, so later outputs in the list are left
            // untouched.
            if (ItemJewelry.useCharges(source, 10, entity)) return
        }
    }
}
