/*
 * Builds a plain fletching-group item tinted with the kit's colour; each call makes a new Item.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

class MetalUnstrungCrossbowFactory(private val kit: MetalItemKit) : () -> Item {
	override fun invoke(): Item {
		return Item(ItemGroups.fletching.props).tint(kit.color)
	}
}
