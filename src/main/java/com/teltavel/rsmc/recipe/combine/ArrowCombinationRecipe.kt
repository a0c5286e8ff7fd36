/*
 * Combines an arrow head and shaft, used on each other in either order, into arrows, drawing one
 * feather per arrow from the player's inventory. getCraftingResult and onRecipeCompleted each
 * recompute the batch size through amount, so the stacks and inventory must not change between
 * taking the result and completing it. Completion lowers both stacks and the chosen feather's
 * stock by that size and passes it to requirements.applyAll.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * Head and shaft, in either order, with any feather taken from the inventory make up to maxOutput
 * arrows; one head, shaft and feather go into each.
 */
class ArrowCombinationRecipe(
    private val requirements: SkillRequirements,
    private val arrowHead: ItemStack,
    private val arrowShaft: ItemStack,
    private val output: Array<ItemStack>,
    private val maxOutput: Int
) : CombinationRecipe {
    companion object {
        /**
         * Built afresh on each read. Its order is the preference order, since feather takes the
         * first entry the inventory has.
         */
        val feathers: Array<ItemStack>
            get() = arrayOf(
                Items.f_42402_.stack, ItemLibrary.item_feather_red.get().stack, ItemLibrary.item_feather_orange.get().stack,
                ItemLibrary.item_feather_yellow.get().stack, ItemLibrary.item_feather_green.get().stack,
                ItemLibrary.item_feather_cyan.get().stack, ItemLibrary.item_feather_blue.get().stack
            )
    }

    override fun getInputs() = arrowHead to arrowShaft
    override fun getOutputs() = output
    override fun getCraftTime() = 20L

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: Player) = requirements.canAccess(player)

    private fun feather(inventory: InventoryManager) = feathers.firstOrNull { inventory.hasItem(it) }

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        ((active.fits(arrowHead) && passive.fits(arrowShaft)) || (active.fits(arrowShaft) && passive.fits(arrowHead))) &&
            feather(inventory) != null

    private fun amount(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Int {
        val feather = feather(inventory) ?: return 0
        // The batch is the least of both stack counts, maxOutput and the feathers held: heads 10,
        // shafts 6, maxOutput 15 and 4 feathers give 4.
        return minOf(active.m_41613_(), passive.m_41613_(), maxOutput, inventory.getCount(feather))
    }

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player): Array<ItemStack> {
        val n = amount(active, passive, inventory)
        // Each output's count is multiplied by the batch size, so an output of 1 with a batch of 4
        // becomes 4.
        return Array(output.size) { output[it].m_41777_().apply { m_41764_(m_41613_() * n) } }
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player) {
        val n = amount(active, passive, inventory)
        // Only the first feather kind held is drawn from. amount already capped n at that kind's
        // count, so other kinds stay untouched.
        feather(inventory)?.let { inventory.consumeItem(it, n) }
        active.m_41764_(active.m_41613_() - n)
        passive.m_41764_(passive.m_41613_() - n)
        requirements.applyAll(player, n)
    }
}
