/*
 * Builds a bolt-firing crossbow, passing kit.maxUses to m_41503_ on the ranged weapon properties
 * and tinting it with the registration's tool color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.library.tint

class MetalCrossbowFactory(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) : () -> ItemDecoratableProjectileLauncher {

	override fun invoke(): ItemDecoratableProjectileLauncher {
		// 2.5f and 72L are fixed here, so across kits only maxUses and the tool color change.
		return ItemDecoratableProjectileLauncher(registration.rangedWeaponProps.m_41503_(kit.maxUses), ProjectileType.BOLT, 2.5f, 72L).tint(registration.toolColor)
	}
}
