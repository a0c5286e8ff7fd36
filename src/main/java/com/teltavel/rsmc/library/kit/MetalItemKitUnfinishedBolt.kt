/*
 * Builds a plain Item in the fletching group, tinted with the kit color; each call makes a new
 * one.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

class MetalItemKitUnfinishedBolt(private val kit: MetalItemKit) : () -> Item {
    override fun invoke(): Item = Item(getProps(ItemGroups.fletching)).tint(kit.color)
}
