package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/** An item unlocked at [level], titled by the item's name. */
open class ItemGuide(val level: Int, val stack: ItemStack, val notification: Component, vararg val description: Component) : Guide
