/*
 * Turns two stacks used on each other, in either order, into a batch of one output, taking one of
 * each input per output. amount caps the batch at maxOutput and at each stack's count.
 * getCraftingResult scales the output by that batch, and onRecipeCompleted recomputes it to lower
 * both stacks and pass it to requirements.applyAll, so the stacks must not change between the two
 * calls.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * The two items in either order make up to maxOutput outputs, one of each input per output.
 */
class BasicCombinationRecipe(
    private val requirements: SkillRequirements,
    private val active: ItemStack,
    private val passive: ItemStack,
    private val output: ItemStack,
    private val cycle: Long,
    private val maxOutput: Int
) : CombinationRecipe {
    override fun getInputs() = active to passive
    override fun getOutputs() = arrayOf(output)
    override fun getCraftTime() = cycle

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: Player) = requirements.canAccess(player)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        (active.fits(this.active) && passive.fits(this.passive)) || (active.fits(this.passive) && passive.fits(this.active))

    /**
     * Stacks of 8 and 3 with maxOutput 5 give 3.
     */
    private fun amount(active: ItemStack, passive: ItemStack) = minOf(active.m_41613_(), passive.m_41613_(), maxOutput)

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player) =
        arrayOf(output.m_41777_().apply { m_41764_(m_41613_() * amount(active, passive)) })

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player) {
        val n = amount(active, passive)
        active.m_41764_(active.m_41613_() - n)
        passive.m_41764_(passive.m_41613_() - n)
        requirements.applyAll(player, n)
    }
}
