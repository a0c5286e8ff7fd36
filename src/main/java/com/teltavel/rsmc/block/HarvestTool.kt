package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block

/** The tool type and level a block needs to be harvested, or a tool gives. */
data class HarvestTool(val type: Type, val level: Int) {
    enum class Type { PICKAXE, AXE, SHOVEL, HOE }

    companion object {
        val blocks = HashMap<Block, HarvestTool>()
    }
}

/** Records the tool this block needs and returns the block for chaining. */
fun <T : Block> T.harvestTool(type: HarvestTool.Type, level: Int = 0): T = also { HarvestTool.blocks[it] = HarvestTool(type, level) }
