/*
 * Holds the artisan table's state. updateRecipe matches the grid and tool through
 * ArtisanRecipeManager and previews the first result in slot 10, and requiredProgress is the
 * recipe's craft time. consumeItems takes one item from each filled grid slot and wears the tool
 * through SpecialContainerItem.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipe
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Slots 0-8 are the grid, 9 the auxiliary tool, 10 previews the result. */
class ArtisanTableData : MultiInventoryData(11) {
    var currentRecipe: ArtisanRecipe? = null

    /**
     * This is zero while no recipe is matched.
     */
    override val requiredProgress: Float
        get() = currentRecipe?.getCraftTime(inventory)?.toFloat() ?: 0f

    /** One of each grid stack is used; the tool wears. */
    fun consumeItems() {
        // Slots where m_41619_() is true are skipped, and exactly one item is taken from each of
        // the others.
        for (i in 0..8) inventory.m_8020_(i).takeIf { !it.m_41619_() }?.let { it.m_41764_(it.m_41613_() - 1) }
        // The tool wears only when its item is a SpecialContainerItem; any other item in slot 9 is
        // left unchanged.
        val tool = inventory.m_8020_(9)
        (tool.m_41720_() as? SpecialContainerItem)?.useContainerItem(tool)
    }

    fun updateRecipe(player: Player) {
        // Unlike AnvilData, progress is not reset here, even when the recipe changes.
        currentRecipe = ArtisanRecipeManager.findMatchingRecipe(player, inventory)
        // Thanks to firstOrNull, an empty result list puts the empty stack in slot 10.
        inventory.m_6836_(10, currentRecipe?.getCraftingResult(inventory)?.firstOrNull() ?: ItemStack.f_41583_)
    }
}
