/*
 * Speeds smelter and anvil crafting: progress events have their required progress divided by 1 +
 * 0.25 * power, and each craft of those types spends 10 charges from the source item. Both
 * handlers ignore every other recipe type.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmForgemaster: CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[ItemProgressEvent::class] = ::onItemProgress
        charm[CraftItemEvent::class] = ::onItemCrafted
    }

    /**
     * No charges are spent here; the cost is taken once per CraftItemEvent instead.
     */
    private fun onItemProgress(entity: LivingEntity, power: Double, source: ItemStack, event: ItemProgressEvent) {
        if (!isValidRecipe(event.recipeType))
            return

        event.requiredProgress = modifyProgress(event.requiredProgress, power)
    }

    private fun onItemCrafted(entity: LivingEntity, power: Double, source: ItemStack, event: CraftItemEvent) {
        if (!isValidRecipe(event.recipeType))
            return

        ItemJewelry.useCharges(source, 10, entity)
    }

    private fun isValidRecipe(recipeType: RecipeType): Boolean {
        return recipeType == RecipeType.SMELTER || recipeType == RecipeType.ANVIL
    }

    private fun modifyProgress(progress: Int, power: Double): Int {
        // Truncating division: 100 progress at power 2 becomes 100 / 1.5 = 66.67 -> 66.
        return (progress / (1 + 0.25 * power)).toInt()
    }

}
