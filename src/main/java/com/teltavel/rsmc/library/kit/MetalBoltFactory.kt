/*
 * Builds bolt ammo exactly as the arrow factory does, differing only in ProjectileType.BOLT; the
 * tint is white first, kit color second.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.library.tint

class MetalBoltFactory(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) : () -> ItemAmmo {

	override fun invoke(): ItemAmmo {
		return ItemAmmo(registration.rangedWeaponProps, ProjectileType.BOLT, kit.color).tint(0xFFFFFF, kit.color)
	}
}
