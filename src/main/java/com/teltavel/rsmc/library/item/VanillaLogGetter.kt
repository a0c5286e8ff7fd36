/*
 * Returns the block given at construction on every call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Block

internal class VanillaLogGetter(private val parent: Block) : () -> Block {

    override fun invoke(): Block {
         return parent
    }
}
