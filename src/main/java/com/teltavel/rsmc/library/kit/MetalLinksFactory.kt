/*
 * Builds chain links as a plain item in the smithing group rather than fletching, tinted with the
 * kit's metal color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

class MetalLinksFactory(private val kit: MetalItemKit) : () -> Item {

	override fun invoke(): Item {
		return Item(ItemGroups.smithing.props).tint(kit.color)
	}
}
