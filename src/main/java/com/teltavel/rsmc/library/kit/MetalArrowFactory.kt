/*
 * Builds arrow ammo for a metal kit from the registration's ranged weapon properties, passing the
 * kit color both into the item and as the second tint.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.library.tint

class MetalArrowFactory(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) : () -> ItemAmmo {

	override fun invoke(): ItemAmmo {
		// Untinted first layer, metal color on the second
		return ItemAmmo(registration.rangedWeaponProps, ProjectileType.ARROW, kit.color).tint(0xFFFFFF, kit.color)
	}
}
