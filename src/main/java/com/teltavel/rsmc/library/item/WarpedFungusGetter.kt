package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/**
 * The nullable return type fits the sapling parameter of VanillaLogGenFactory.
 */
internal object WarpedFungusGetter : () -> Block? {

    // Fungus belonging to the generated warped stem
    override fun invoke(): Block? {
         return Blocks.f_50691_
    }
}
