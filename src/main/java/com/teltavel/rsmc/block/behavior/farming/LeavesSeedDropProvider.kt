package com.teltavel.rsmc.block.behavior.farming

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.SeedProvider
import java.util.Random

/** One seed of the kit, with a chance of one in chance. */
class LeavesSeedDropProvider(private val chance: Int, private val kit: SeedProvider) {
    fun getDrops(random: Random) = if (random.nextInt(chance) == 0) listOf(kit.seed.stack) else listOf()
}
