/*
 * Clean herb item with no behaviour beyond the base Item.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

class ItemHerb(properties: Properties) : Item(properties)
