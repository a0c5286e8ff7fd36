/*
 * Returns the vanilla block held in Blocks.f_50750_ on each call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Blocks

object AcaciaSaplingGetter {
    fun get() = Blocks.f_50750_
}
