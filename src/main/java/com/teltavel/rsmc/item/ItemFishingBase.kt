package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/** Fishing tool: fishes at water through FishingRecipes. */
class ItemFishingBase(properties: Properties) : Item(properties)
