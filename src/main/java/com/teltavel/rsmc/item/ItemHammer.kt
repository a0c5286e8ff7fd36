/*
 * Hammer item that only carries a harvest level.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

class ItemHammer(properties: Properties, val harvestLevel: Int) : Item(properties)
