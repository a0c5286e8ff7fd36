/*
 * Reduces any potion stacks in the smelter's input slots to empty vials, one per potion item.
 * stacks gathers the non-empty input slots for every step, so the result count, the cook time from
 * SmeltingRecipeManager.calculateCookTime and the emptying of inputs all see the same stacks.
 * Success is certain and no player requirement applies.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Potions in slots 0-2 are boiled down into as many empty vials.
 */
object SmeltingPotionRecipe : ISmeltingRecipe {
    override val width = 1
    override val height = 1
    override val input: Array<ItemStack> get() = arrayOf(ItemLibrary.item_potion_4.get().stack)
    override val output: Array<ItemStack> get() = arrayOf(ItemLibrary.item_empty_vial.get().stack)

    private fun stacks(inv: Container) = (0..2).map { inv.m_8020_(it) }.filter { !it.m_41619_() }

    /**
     * Every non-empty input must be an ItemPotion; all-empty slots do not match.
     */
    override fun matches(inventory: Container) = stacks(inventory).let { it.isNotEmpty() && it.all { s -> s.m_41720_() is ItemPotion } }

    /**
     * Potion stacks of 3 and 2 yield 5 vials.
     */
    override fun getCraftingResult(inventory: Container) =
        arrayOf(ItemLibrary.item_empty_vial.get().stack(stacks(inventory).sumOf { it.m_41613_() }))

    override fun consumeInputs(inv: Container) = stacks(inv).forEach { it.m_41764_(0) }

    override fun getCookTime(inv: Container) = SmeltingRecipeManager.calculateCookTime(stacks(inv))

    override fun getSuccessRate(inv: Container, player: Player) = 1.0

    override fun canPlayerAccess(player: Player) = true

    override fun onRecipeCompleted(inventory: Container, player: Player) {}
}
