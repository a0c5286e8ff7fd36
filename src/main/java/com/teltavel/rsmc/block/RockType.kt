package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/** The depleted rock an ore turns into while it respawns. */
enum class RockType(val block: () -> Block) {
    STONE({ Blocks.f_50069_ })
}
