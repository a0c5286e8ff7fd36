package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/**
 * A width x height grid of input cells, each cycling through its alternatives, that makes icon.
 */
open class ExplicitRecipeGuide(
    val level: Int,
    val title: Component,
    val icon: ItemStack,
    val inputs: Array<Array<ItemStack>>,
    val width: Int,
    val height: Int,
    val notification: Component,
    val description: Array<Component>
) : Guide
