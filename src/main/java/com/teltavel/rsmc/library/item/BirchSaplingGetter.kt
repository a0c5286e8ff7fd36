/*
 * Returns the vanilla block held in Blocks.f_50748_ on each call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Blocks

object BirchSaplingGetter {
    fun get() = Blocks.f_50748_
}
