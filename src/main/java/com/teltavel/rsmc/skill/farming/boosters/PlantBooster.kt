package com.teltavel.rsmc.skill.farming.boosters

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

/** Speeds growth or lowers disease of plants at positions it matches. */
interface PlantBooster {
    fun matches(world: Level, pos: BlockPos): Boolean
}

/** Compost [block] under the plant; the bonuses multiply growth time and disease chance. */
class PlantBoosterCompost(val block: Block, val growthBonus: Double, val diseaseBonus: Double) : PlantBooster {
    override fun matches(world: Level, pos: BlockPos) = world.m_8055_(pos.m_7495_()).m_60734_() == block
}
