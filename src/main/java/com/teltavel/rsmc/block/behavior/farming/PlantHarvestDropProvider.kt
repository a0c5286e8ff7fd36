/*
 * Gives one stack of the kit's harvest, its size drawn evenly from min to max inclusive.
 */
package com.teltavel.rsmc.block.behavior.farming

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.HarvestProvider
import java.util.Random

/** min..max of the kit's harvest. */
class PlantHarvestDropProvider(private val min: Int, private val max: Int, private val kit: HarvestProvider) {
    /**
     * max must be at least min. For example, min 2 and max 4 give nextInt(3), so the stack holds
     * 2, 3 or 4.
     */
    fun getDrops(random: Random) = listOf(kit.harvest.stack(min + random.nextInt(max - min + 1)))
}
