package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.ItemItemSet
import com.teltavel.rsmc.item.plugin.sets.ItemSet
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Item set assembly recipe. The non-empty inputs have to be exactly the items of an item set, in any order.
 */
object ArtisanRecipeItemSetAssemble : ArtisanRecipe {
    // No particularly interesting data here :(
    override val width = 1
    override val height = 1
    /**
     * Left empty because matching and results come from the registered item sets, not from these
     * arrays.
     */
    override val input = arrayOf<ItemStack>()
    override val output = arrayOf<ItemStack>()

    private fun getItems(container: Container): List<ItemStack> {
        val items = mutableListOf<ItemStack>()

        // Only slots 0–8 are scanned and empty stacks are skipped, so positions and gaps don't
        // matter.
        for (i in 0 until 9) {
            val item = container.m_8020_(i)
            if (!item.m_41619_()) items.add(item)
        }

        return items
    }

    override fun canPlayerAccess(player: Player): Boolean {
        return true
    }

    override fun matches(inventory: Container): Boolean {
        return findMatchingItemSet(getItems(inventory)) != null
    }

    /**
     * Finds the first item set whose items match [items], ignoring order.
     */
    private fun findMatchingItemSet(items: List<ItemStack>): ItemSet? {
        // When several sets match the same items, the order of ItemSets.allItems decides which
        // one wins.
        return ItemSets.allItems.find { checkItemSetMatch(items, it) }
    }

    private fun checkItemSetMatch(items: List<ItemStack>, itemSet: ItemSet): Boolean {
        // With equal counts, each set item taking one distinct stack means every stack is used.
        if (itemSet.items.size != items.size) return false

        val items = items.toMutableList()

        var match = true

        for (item in itemSet.items) {
            // Both checks must pass, and removing the candidate stops one stack from covering two
            // set items.
            val candidate = items.firstOrNull { it.m_41720_() == item.m_41720_() && ItemStack.m_41658_(it, item) }

            if (candidate != null) {
                items.remove(candidate)
            } else {
                match = false
                break
            }
        }

        if (!match) return false

        return true
    }

    override fun getCraftingResult(inventory: Container): Array<ItemStack> {
        // The !! holds only when matches passed on the same container contents.
        return arrayOf((ItemLibrary.item_item_set.get() as ItemItemSet).getItemSet(findMatchingItemSet(getItems(inventory))!!))
    }

    override fun onRecipeCompleted(inventory: Container, player: Player) {

    }

    override fun getCraftTime(inv: Container): Int {
        return 80
    }
}
