/*
 * Gives one fixed-size stack of the kit's harvest on every call, whatever random is passed in.
 */
package com.teltavel.rsmc.block.behavior.farming

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.HarvestProvider
import java.util.Random

/** count of the kit's harvest. */
class LeavesPickDropProvider(private val count: Int, private val kit: HarvestProvider) {
    fun getDrops(random: Random) = listOf(kit.harvest.stack(count))
}
