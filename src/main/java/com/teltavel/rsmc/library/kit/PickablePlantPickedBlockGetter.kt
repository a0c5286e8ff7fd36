/*
 * Wraps a PickablePlant so its picked block can be fetched lazily as a () -> Block function.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.block.Block

internal class PickablePlantPickedBlockGetter(private val plant: PickablePlant) : () -> Block {
    override fun invoke(): Block = plant.picked.get()
}
