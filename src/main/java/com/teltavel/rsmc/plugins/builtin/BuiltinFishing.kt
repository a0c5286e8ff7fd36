/*
 * Adds the built-in fishing recipes to FishingRecipes as a builtin block, which runs at each load
 * before plugin definitions.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingRecipes

class BuiltinFishing : BuiltinPlugin {
    override fun setup() {
        FishingRecipes.builtin(BuiltinFishingSetup)
    }
}
