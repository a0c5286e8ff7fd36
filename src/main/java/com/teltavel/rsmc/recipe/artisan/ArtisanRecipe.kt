package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.RSMCRecipe

import net.minecraft.world.Container
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items

interface ArtisanRecipe : RSMCRecipe {
    /**
     * The auxiliary item of this recipe. Defaults to Items.AIR.
     */
    val auxiliaryItem: Item get() {
        return Items.f_41852_
    }

    /**
     * The implementations shown return a constant, either 80 or 200, whatever inv holds.
     */
    fun getCraftTime(inv: Container): Int
}
