/*
 * Builds a defender as a melee weapon from the registration's melee armor properties and bar item,
 * tinted with the tool color; it takes nothing from the kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.library.tint

class MetalDefenderFactory(private val registration: MetalItemKitRegistration) : () -> ItemDecoratableMeleeWeapon {

	override fun invoke(): ItemDecoratableMeleeWeapon {
		return ItemDecoratableMeleeWeapon(
				registration.meleeArmorProps,
				registration.bar.get()
		).tint(registration.toolColor)
	}
}
