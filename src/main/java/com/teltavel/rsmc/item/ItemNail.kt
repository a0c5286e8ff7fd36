/*
 * An item carrying a fixed tier number set at construction.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

class ItemNail(properties: Properties, val tier: Int) : Item(properties)
