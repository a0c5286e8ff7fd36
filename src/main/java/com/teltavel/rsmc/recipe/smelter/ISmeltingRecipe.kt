package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

/**
 * Inputs are slots 0-2; slot 3 is the output preview.
 */
interface ISmeltingRecipe : RSMCRecipe {
    fun getCookTime(inv: Container): Int
    fun getSuccessRate(inv: Container, player: Player): Double
    fun consumeInputs(inv: Container)
}
