/*
 * Holds smelter state whose recipe is matched from the player and the inventory. The cook time of
 * that recipe sets requiredProgress, and with no recipe it is 0, so complete stays false.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.recipe.smelter.ISmeltingRecipe
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class SmelterData : MultiInventoryData(4) {
    var currentRecipe: ISmeltingRecipe? = null

    fun consumeItems() {
        currentRecipe?.consumeInputs(inventory)
    }

    override val requiredProgress: Float
        get() = currentRecipe?.getCookTime(inventory)?.toFloat() ?: 0f

    fun updateRecipe(player: Player) {
        val old = currentRecipe
        currentRecipe = SmeltingRecipeManager.findMatchingRecipe(player, inventory)

        // Only a change of recipe resets progress and refills slot 3 with the first output, or
        // with ItemStack.f_41583_ when there is none.
        if(old != currentRecipe) {
            resetProgress()
            inventory.m_6836_(3, currentRecipe?.output?.first() ?: ItemStack.f_41583_)
        }
    }
}
