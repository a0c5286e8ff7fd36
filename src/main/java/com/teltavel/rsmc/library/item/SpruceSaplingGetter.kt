package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/**
 * The nullable return type fits the sapling parameter of VanillaLogGenFactory.
 */
internal object SpruceSaplingGetter : () -> Block? {

    // Sapling belonging to the generated spruce log
    override fun invoke(): Block? {
         return Blocks.f_50747_
    }
}
