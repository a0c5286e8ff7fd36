/*
 * Returns one fixed vanilla block, read from Blocks on every call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Blocks

object OakSaplingProvider {
    fun get() = Blocks.f_50746_
}
