/*
 * Builds a hammer from the tool properties and the kit's harvest level, tinted white on the first
 * argument and kit color on the second.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.library.tint

class MetalHammerFactory(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) : () -> ItemHammer {

	override fun invoke(): ItemHammer {
		return ItemHammer(registration.toolProps, kit.harvestLevel).tint(0xFFFFFF, kit.color)
	}
}
