package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

/** The inputs used on each other make output. */
class CombinationGuide(inputs: Array<ItemStack>, output: ItemStack, level: Int) : ExplicitRecipeGuide(
    level, output.m_41786_(), output, inputs.map { arrayOf(it) }.toTypedArray(), inputs.size, 1,
    TranslatableComponent("guide.recipe.notification", output.m_41786_()), arrayOf(TranslatableComponent("guide.recipe.combination"))
)
