/*
 * Shows an RSMCRecipe's inputs as one-option cells in its width × height grid, titled and notified
 * by the icon's name, with key as the only description line.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

class RecipeGuide(recipe: RSMCRecipe, key: String, level: Int, icon: ItemStack) : ExplicitRecipeGuide(
    level, icon.m_41786_(), icon, recipe.input.map { arrayOf(it) }.toTypedArray(), recipe.width, recipe.height,
    TranslatableComponent("guide.recipe.notification", icon.m_41786_()), arrayOf(TranslatableComponent(key))
)
