package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Tier
import net.minecraft.world.level.block.state.BlockState

/** Mining tool for blocks matching predicate, gated by requirements. */
class ItemTool(
    val tier: Tier,
    properties: Properties,
    val tool: HarvestTool,
    private val handle: Item,
    val requirements: SkillRequirements,
    val predicate: (BlockState) -> Boolean
) : Item(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = handle
}
