package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.TranslatableComponent

/** type is the station: "any", "fire" or "range". */
class CookingGuide(recipe: CookingRecipe, type: String) : ExplicitRecipeGuide(
    recipe.requirements.getRequirement(Skills.COOKING)?.level ?: 0, recipe.outputs.first().m_41786_(), recipe.outputs.first(),
    recipe.inputs.map { arrayOf(it) }.toTypedArray(), recipe.inputs.size, 1,
    TranslatableComponent("guide.recipe.notification", recipe.outputs.first().m_41786_()), arrayOf(TranslatableComponent("guide.recipe.cooking.$type"))
)
