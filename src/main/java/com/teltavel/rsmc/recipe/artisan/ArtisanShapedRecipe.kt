/*
 * Matches a fixed pattern placed anywhere in the 3x3 grid, comparing items only. A player must
 * pass the skill requirements to use it, and the requirements are applied when crafting completes.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * The width x height pattern may sit at any offset of the 3x3 grid (slots 0-8); every cell outside
 * it must be empty.
 */
class ArtisanShapedRecipe(
    private val requirements: SkillRequirements,
    override val width: Int,
    override val height: Int,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val craftTime: Int,
    private val auxItem: Item
) : ArtisanRecipe {
    override val auxiliaryItem get() = auxItem

    override fun getCraftTime(inv: Container) = craftTime

    override fun canPlayerAccess(player: Player) = requirements.canAccess(player)

    override fun matches(inventory: Container): Boolean {
        // dx and dy run over every offset where the pattern fits; a 2x1 pattern tries dx 0..1 and
        // dy 0..2, which gives six placements.
        for (dx in 0..3 - width) for (dy in 0..3 - height) {
            if ((0 until 9).all { slot ->
                    val x = slot % 3 - dx
                    val y = slot / 3 - dy
                    // For slot 5 with dx 1 and dy 0, x is 1 and y is 1; a 2x1 pattern has no row
                    // 1, so that slot must hold the empty stack.
                    val want = if (x in 0 until width && y in 0 until height) input[x + y * width] else ItemStack.f_41583_
                    inventory.m_8020_(slot).m_41720_() == want.m_41720_()
                }) return true
        }
        return false
    }

    override fun getCraftingResult(inventory: Container) = Array(output.size) { output[it].m_41777_() }

    override fun onRecipeCompleted(inventory: Container, player: Player) {
        requirements.applyAll(player)
    }
}
