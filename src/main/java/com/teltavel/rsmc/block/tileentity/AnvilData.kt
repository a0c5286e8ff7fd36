/*
 * Holds the anvil's inventory state. updateRecipe matches the nine input slots to a recipe for the
 * player and previews that recipe's first output in slot 9. requiredProgress asks the recipe for
 * its hits, and consumeItems takes each recipe input from its own slot.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.anvil.IAnvilRecipe
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Slots 0-8 are the inputs, slot 9 previews the first output. */
class AnvilData : MultiInventoryData(10) {
    var currentRecipe: IAnvilRecipe? = null

    /**
     * This is zero while no recipe is matched.
     */
    override val requiredProgress: Float
        get() = currentRecipe?.getRequiredHits(inventory)?.toFloat() ?: 0f

    fun consumeItems() {
        val input = currentRecipe?.input ?: return
        // These are the slots still free to match. Each used slot is removed, so two inputs of the
        // same item draw from two different stacks.
        val slots = (0..8).toMutableList()
        input.forEach { want ->
            val slot = slots.firstOrNull { inventory.m_8020_(it).m_41720_() == want.m_41720_() } ?: return@forEach
            slots.remove(slot)
            // The slot shrinks by the input's own count; matching above compares items only, not
            // counts.
            inventory.m_8020_(slot).let { it.m_41764_(it.m_41613_() - want.m_41613_()) }
        }
    }

    fun updateRecipe(player: Player) {
        val old = currentRecipe
        currentRecipe = AnvilRecipeManager.findMatchingRecipe(player, inventory)
        // Progress and the preview change only when the matched recipe changes, so an inventory
        // change that keeps the same recipe keeps its progress.
        if (old != currentRecipe) {
            resetProgress()
            inventory.m_6836_(9, currentRecipe?.output?.first()?.m_41777_() ?: ItemStack.f_41583_)
        }
    }
}
