package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * A recipe made by using one stack (active) on another (passive).
 */
interface CombinationRecipe {
    fun getInputs(): Pair<ItemStack, ItemStack>
    fun getOutputs(): Array<ItemStack>
    fun getCraftTime(): Long
    fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: Player): Boolean
    fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean
    fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player): Array<ItemStack>
    fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player)
}

/** Same item, and the same tag where the recipe's stack has one (staffs carry their wood). */
internal fun ItemStack.fits(want: ItemStack) =
    m_41720_() == want.m_41720_() && (want.m_41783_() == null || ItemStack.m_41658_(this, want))
