package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/** An item entry with its own title; a null notification announces nothing. */
class TitledItemGuide(
    val levelRequired: Int,
    val item: ItemStack,
    val title: Component,
    val notification: Component?,
    vararg val description: Component
) : Guide
