/*
 * Returns the vanilla block held in Blocks.f_50700_ on each call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Blocks

object CrimsonFungusGetter {
    fun get() = Blocks.f_50700_
}
