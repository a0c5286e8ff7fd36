package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object AnvilRecipeManager {
    private val recipes = arrayListOf<IAnvilRecipe>()

    /** One hit per input item. */
    fun calculateHits(input: Array<ItemStack>) = input.sumOf { it.m_41613_() }.coerceAtLeast(1)

    fun findMatchingRecipe(player: Player, inv: Container): IAnvilRecipe? =
        recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inv) }

    init {
        ItemValueMappers.addMapper { recipes.forEach { ItemValueMappers.doRecipeMapping(it.input, it.output) } }
    }
}
