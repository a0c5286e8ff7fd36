/*
 * Declares a seed item that has no behaviour beyond the base Item.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

class ItemSeed(properties: Properties) : Item(properties)
