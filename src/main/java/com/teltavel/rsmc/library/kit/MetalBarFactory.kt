/*
 * Builds a plain smithing-tab Item tinted with kit.color, with a new Item on every invoke.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

class MetalBarFactory(private val kit: MetalItemKit) : () -> Item {
	override fun invoke(): Item {
		return Item(ItemGroups.smithing.props).tint(kit.color)
	}
}
