/*
 * Turns one input into one output when the input is used with a tool, in either order. The tool
 * stack keeps its count, and if its item is a SpecialContainerItem, its useContainerItem is called
 * on it. Each completion yields one result and applies the skill requirements once.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * The tool used with input, in either order, turns one input into output. The tool is kept, or
 * worn if it is a SpecialContainerItem.
 */
class ToolCombinationRecipe(
    private val requirements: SkillRequirements,
    private val tool: ItemStack,
    private val input: ItemStack,
    private val output: ItemStack,
    private val cycle: Long
) : CombinationRecipe {
    override fun getInputs() = tool to input
    override fun getOutputs() = arrayOf(output)
    override fun getCraftTime() = cycle

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: Player) = requirements.canAccess(player)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        (active.fits(tool) && passive.fits(input)) || (active.fits(input) && passive.fits(tool))

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player) =
        arrayOf(output.m_41777_())

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player) {
        // Active counts as the tool whenever it fits the tool, so when both stacks fit it, passive
        // is the one used up.
        val (toolStack, used) = if (active.fits(tool)) active to passive else passive to active
        used.m_41764_(used.m_41613_() - 1)
        (toolStack.m_41720_() as? SpecialContainerItem)?.useContainerItem(toolStack)
        requirements.applyAll(player)
    }
}
