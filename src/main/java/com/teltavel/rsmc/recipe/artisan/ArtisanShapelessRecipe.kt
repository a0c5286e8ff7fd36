/*
 * Matches an artisan table's nine slots against an unordered list of inputs by item alone, with
 * stack counts never compared, and on completion applies the skill requirements to the player. The
 * reported grid is a near-square box sized to the input count, and getCraftingResult builds one
 * result stack per entry of output.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.skill.SkillRequirements
import kotlin.math.ceil
import kotlin.math.sqrt
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * The non-empty stacks of slots 0-8 must match the inputs one to one by item, in any order.
 */
class ArtisanShapelessRecipe(
    private val requirements: SkillRequirements,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val craftTime: Int,
    private val auxItem: Item
) : ArtisanRecipe {
    /**
     * A near-square grid for the input count: 5 inputs give width ceil(sqrt 5) = 3 and height
     * ceil(5 / 3) = 2.
     */
    override val width = ceil(sqrt(input.size.toDouble())).toInt()
    override val height = ceil(input.size / width.toDouble()).toInt()
    override val auxiliaryItem get() = auxItem

    override fun getCraftTime(inv: Container) = craftTime

    override fun canPlayerAccess(player: Player) = requirements.canAccess(player)

    override fun matches(inventory: Container): Boolean {
        val items = (0 until 9).map { inventory.m_8020_(it) }.filter { !it.m_41619_() }.toMutableList()
        if (items.size != input.size) return false
        // Each wanted input removes one stack of its item, so a duplicated input needs as many
        // stacks. A missing item returns false from matches itself, since forEach is inline.
        input.forEach { want -> items.remove(items.firstOrNull { it.m_41720_() == want.m_41720_() } ?: return false) }
        return items.isEmpty()
    }

    override fun getCraftingResult(inventory: Container) = Array(output.size) { output[it].m_41777_() }

    override fun onRecipeCompleted(inventory: Container, player: Player) {
        requirements.applyAll(player)
    }
}
