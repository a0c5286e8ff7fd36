/*
 * Defines a shapeless anvil recipe whose items may sit in any order. A container matches when its
 * items pair one-to-one with the inputs by m_41720_(). Access checks and completion effects are
 * passed to the SkillRequirements. The hit count defaults to
 * AnvilRecipeManager.calculateHits(input) and is fixed once the recipe is built.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.skill.SkillRequirements

import kotlin.math.ceil
import kotlin.math.sqrt

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class AnvilShapelessRecipe(
    private val requirements: SkillRequirements,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val hits: Int = AnvilRecipeManager.calculateHits(input)
) : IAnvilRecipe {
    override val width: Int
    override val height: Int

    init {
        // Lay the inputs out on a near-square grid that fits all of them
        this.width = ceil(sqrt(input.size.toDouble())).toInt()
        // With 5 inputs, width is ceil(2.24) = 3 and height is ceil(5 / 3.0) = 2.
        this.height = ceil(input.size / width.toDouble()).toInt()
    }

    override fun canPlayerAccess(player: Player): Boolean {
        return requirements.canAccess(player)
    }

    override fun matches(inventory: Container): Boolean {
        val items = inventory.items.toMutableList()

        if (items.size != input.size)
            return false

        // Each input takes one matching stack out of the copy, so a repeated input needs as many
        // stacks as it has entries; only m_41720_() is compared.
        this.input.forEach { input ->
            val stack = items.firstOrNull {
                it.m_41720_() == input.m_41720_()
            } ?: return false

            items.remove(stack)
        }

        return items.isEmpty()
    }

    override fun getCraftingResult(inventory: Container): Array<ItemStack> {
        return Array(output.size) { this.output[it].m_41777_() }
    }

    override fun onRecipeCompleted(inventory: Container, player: Player) {
        requirements.applyAll(player)
    }

    /**
     * The value is the same for any container.
     */
    override fun getRequiredHits(inv: Container): Int {
        return hits
    }
}
