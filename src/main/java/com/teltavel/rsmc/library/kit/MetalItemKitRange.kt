/*
 * Builds a range block tinted with the kit color and rendered as cutout. Using it requires the
 * kit's level in Cooking, and it is harvested with a level 2 pickaxe.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.renderer.RenderType

class MetalItemKitRange(private val kit: MetalItemKit) : () -> BlockRange {
    override fun invoke(): BlockRange {
        val item = BlockRange(
            MetalItemKit.METAL_PROPERTIES,
            requirements = SkillRequirements().require(Skills.COOKING, this.kit.level),
            specialCost = (this.kit.tierValue - 1) / 50,
        ).harvestTool(HarvestTool.Type.PICKAXE, 2)
        return item.tint(kit.color).renderType { RenderType.cutout() }
    }
}
