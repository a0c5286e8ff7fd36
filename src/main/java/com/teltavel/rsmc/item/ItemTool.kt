package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Tier
import net.minecraft.world.level.Level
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

    /** The correct tool for the blocks of its materials whose recorded harvest tool, if any, is of its type and at most its tier. */
    override fun isCorrectToolForDrops(stack: ItemStack, state: BlockState): Boolean {
        val needed = HarvestTool.blocks[state.m_60734_()]
        return predicate(state) && (needed == null || needed.type == tool.type && needed.level <= tier.m_6604_())
    }

    /** Breaking a block with it needs its level. */
    override fun m_6777_(state: BlockState, level: Level, pos: BlockPos, player: Player) = requirements.checkAndNotify(player)
}
