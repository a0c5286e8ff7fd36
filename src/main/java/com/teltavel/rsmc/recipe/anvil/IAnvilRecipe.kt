package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.world.Container
import net.minecraft.world.item.ItemStack

interface IAnvilRecipe : RSMCRecipe {
    fun getRequiredHits(inv: Container): Int
}

/** The non-empty stacks of the anvil's input slots (all but the last, the preview). */
internal val Container.items: List<ItemStack>
    get() = (0 until m_6643_() - 1).map { m_8020_(it) }.filter { !it.m_41619_() }
