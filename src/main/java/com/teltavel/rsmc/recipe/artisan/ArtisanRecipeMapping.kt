package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.util.ItemValueMappers

/**
 * Runs as a plain function and only passes recipe inputs and outputs to ItemValueMappers.
 */
internal object ArtisanRecipeMapping : () -> Unit
{
    override fun invoke()
    {
        ArtisanRecipeManager.recipes.forEach { recipe ->
            // Recipes already present in the value map are not mapped again
            if(recipe !in ArtisanRecipeManager.valueMap)
                ItemValueMappers.doRecipeMapping(recipe.input, recipe.output)
        }
    }
}
