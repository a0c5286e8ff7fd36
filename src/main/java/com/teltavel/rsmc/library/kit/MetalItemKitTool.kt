/*
 * Builds a tool for one harvest type and skill, tinted with the registration's tool color. Its
 * tier and harvest level come from the kit, and its handle comes from the registration's bar.
 * Using it requires the kit's usage level in the given skill.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.item.ItemTool
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item
import net.minecraft.world.level.material.Material

/**
 * With an empty materials array, the predicate matches no block.
 */
class MetalItemKitTool(
    private val kit: MetalItemKit,
    private val registration: MetalItemKitRegistration,
    private val type: HarvestTool.Type,
    private val skill: SkillBase,
    private val materials: Array<out Material>
) : () -> Item {

    override fun invoke(): Item {
        val item = ItemTool(
            tier = kit.tier,
            properties = registration.toolProps,
            tool = HarvestTool(type, kit.harvestLevel),
            handle = registration.bar.get(),
            requirements = SkillRequirements().require(skill, kit.usageLevel),
            // The tool only works on blocks made of one of the given materials
            predicate = { it.m_60767_() in materials },
        )
        return item.tint(registration.toolColor)
    }
}
