/*
 * Builds a melee weapon whose tint comes from the ItemColorDelegate given at construction, so one
 * kit and registration can yield weapons colored differently per factory instance.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

class MetalMeleeWeaponFactory(
		private val kit: MetalItemKit,
		private val registration: MetalItemKitRegistration,
		private val color: ItemColorDelegate
) : () -> ItemDecoratableMeleeWeapon {

	override fun invoke(): ItemDecoratableMeleeWeapon {
		// Properties come from the melee weapons item group rather than the registration, with
		// kit.maxUses passed to m_41503_; the registration supplies only the bar item.
		return ItemDecoratableMeleeWeapon(ItemGroups.meleeWeapons.props.m_41503_(kit.maxUses), registration.bar.get()).tint(color)
	}
}
