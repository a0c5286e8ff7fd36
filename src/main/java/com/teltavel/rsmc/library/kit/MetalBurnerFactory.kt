/*
 * Builds a burner block for a metal kit, gated by a firemaking requirement at the kit's level and
 * experience, harvested with a pickaxe at level 2 and tinted through a BurnerColor.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.item.colors.BurnerColor
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.client.renderer.RenderType

class MetalBurnerFactory(private val kit: MetalItemKit) : () -> BlockBurner {

	/**
	 * The third constructor argument is tierValue times 1200 truncated to Int, so a tier value of
	 * 1.5 gives 1800 and 0.75 gives 900.
	 */
	override fun invoke(): BlockBurner {
		// Burn duration scales with the metal tier
		val burner = BlockBurner(MetalItemKit.METAL_PROPERTIES, SkillRequirements().require(Skills.FIREMAKING, kit.level, kit.experience), (kit.tierValue * 1200).toInt())
			.harvestTool(HarvestTool.Type.PICKAXE, 2)
			.tint(BurnerColor(kit.color))
		// The cutout render type is applied last, to the block already tinted above.
		return burner.renderType { RenderType.cutout() }
	}
}
