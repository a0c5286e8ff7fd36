/*
 * A smelter recipe whose inputs may sit in slots 0-2 in any order. assign pairs each input with a
 * distinct occupied slot, and both matching and consuming rely on it, so consumption takes from
 * exactly the slots that matched. Cook time and success rate are fixed per recipe, and completion
 * applies the skill requirements.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.skill.SkillRequirements
import kotlin.math.ceil
import kotlin.math.sqrt
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Slots 0-2 must hold the inputs in any order, each slot the same item with at least the input's
 * count, and nothing else.
 */
class SmeltingShapelessRecipe(
    private val requirements: SkillRequirements,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val cookTime: Int,
    private val successRate: Double
) : ISmeltingRecipe {
    /**
     * A near-square size for the input count: 3 inputs give width ceil(sqrt 3) = 2 and height
     * ceil(3 / 2) = 2.
     */
    override val width = ceil(sqrt(input.size.toDouble())).toInt()
    override val height = ceil(input.size / width.toDouble()).toInt()

    /** Pairs each input with the slot holding it, or null when the slots do not match. */
    private fun assign(inv: Container): Map<ItemStack, Int>? {
        val free = (0..2).filter { !inv.m_8020_(it).m_41619_() }.toMutableList()
        // The number of occupied slots must equal the number of inputs, which keeps out extra
        // items.
        if (free.size != input.size) return null
        // Inputs claim slots greedily in input order: each takes the first free slot that fits and
        // removes it from free. An input finding none returns null from assign.
        return input.associateWith { want ->
            free.firstOrNull { inv.m_8020_(it).m_41720_() == want.m_41720_() && inv.m_8020_(it).m_41613_() >= want.m_41613_() }
                ?.also { free.remove(it) } ?: return null
        }
    }

    override fun matches(inventory: Container) = assign(inventory) != null

    override fun consumeInputs(inv: Container) {
        assign(inv)?.forEach { (want, slot) ->
            val stack = inv.m_8020_(slot)
            val item = stack.m_41720_()
            // A SpecialContainerItem goes through useContainerItem instead of losing the input's
            // count. Any other stack loses that count, so 5 minus an input of 2 leaves 3.
            if (item is SpecialContainerItem) item.useContainerItem(stack) else stack.m_41764_(stack.m_41613_() - want.m_41613_())
        }
    }

    override fun getCookTime(inv: Container) = cookTime

    override fun getSuccessRate(inv: Container, player: Player) = successRate

    override fun canPlayerAccess(player: Player) = requirements.canAccess(player)

    override fun getCraftingResult(inventory: Container) = Array(output.size) { output[it].m_41777_() }

    override fun onRecipeCompleted(inventory: Container, player: Player) {
        requirements.applyAll(player)
    }
}
