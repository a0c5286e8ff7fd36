package com.teltavel.rsmc.block

import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/** A block food can be cooked on. */
interface CookingUtility {
    val specialCost: Double

    /** The station's bonus is added to the base success rate. */
    fun getModifiedSuccessRate(base: Double) = base + specialCost

    /** Cooks the held item, if it has a cooking recipe. */
    fun cook(state: BlockState, world: Level, player: Player, hand: InteractionHand): InteractionResult {
        val stack = player.m_21120_(hand)
        return CookingRecipes.getRecipe(stack.m_41720_())?.useRecipe(player, state, world.f_46441_, stack) ?: InteractionResult.PASS
    }
}
