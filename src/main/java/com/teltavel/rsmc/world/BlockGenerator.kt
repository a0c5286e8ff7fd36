package com.teltavel.rsmc.world

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

/** Places a structure (a tree, a bush, a plant) at pos; false if nothing was placed. */
interface BlockGenerator {
    fun generate(world: WorldGenLevel, random: Random, pos: BlockPos): Boolean
}
