/*
 * Wraps a PickablePlant so its full block can be fetched lazily as a () -> Block function.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.block.Block

internal class PickablePlantFullBlockGetter(private val plant: PickablePlant) : () -> Block {
    override fun invoke(): Block = plant.full.get()
}
