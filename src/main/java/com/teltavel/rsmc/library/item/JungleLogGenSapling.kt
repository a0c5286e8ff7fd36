/*
 * Exposes a constant from the vanilla Blocks registry through a getter evaluated on each read.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

val JUNGLE_LOG_GEN_SAPLING: Block get() {
    return Blocks.f_50749_
}
