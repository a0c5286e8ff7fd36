/*
 * Describes a recipe: its grid size, its input and output stacks, an access check, matching,
 * results and completion.
 */
package com.teltavel.rsmc.recipe

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface RSMCRecipe {
    val width: Int
    val height: Int
    val input: Array<ItemStack>
    val output: Array<ItemStack>

    /**
     * The anvil manager's lookup checks this before matches.
     */
    fun canPlayerAccess(player: Player): Boolean
    fun matches(inventory: Container): Boolean
    fun getCraftingResult(inventory: Container): Array<ItemStack>
    fun onRecipeCompleted(inventory: Container, player: Player)
}
