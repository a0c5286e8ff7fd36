/*
 * Builds a thrown dart carrying the kit color, the value 24L and EntityLibrary::dart, tinted white
 * on the first argument and kit color on the second.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.tint

class MetalDartFactory(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) : () -> ItemThrown {

	override fun invoke(): ItemThrown {
		return ItemThrown(registration.rangedWeaponProps, kit.color, 24L, EntityLibrary::dart).tint(0xFFFFFF, kit.color)
	}
}
