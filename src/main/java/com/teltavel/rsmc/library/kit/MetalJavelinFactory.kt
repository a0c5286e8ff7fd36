/*
 * Builds a thrown javelin the same way as the dart factory, but with 72L in place of 24L and
 * EntityLibrary::javelin as the entity reference.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.tint

class MetalJavelinFactory(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) : () -> ItemThrown {

	override fun invoke(): ItemThrown {
		return ItemThrown(registration.rangedWeaponProps, kit.color, 72L, EntityLibrary::javelin).tint(0xFFFFFF, kit.color)
	}
}
