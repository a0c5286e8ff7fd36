/*
 * Builds a hoe from the tool properties and bar item, tinted with the tool color; its requirement
 * is farming at the kit's usageLevel, passed without the experience value the burner supplies.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

class MetalHoeFactory(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) : () -> ItemHoe {

	override fun invoke(): ItemHoe {
		return ItemHoe(
				registration.toolProps,
				registration.bar.get(),
				SkillRequirements().require(Skills.FARMING, kit.usageLevel)
		).tint(registration.toolColor)
	}
}
