/*
 * Supplies, on each call, a new one-element array holding the stack that getStack builds from the
 * ItemLibrary sand bucket.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

internal object SandBucketStacks : () -> Array<ItemStack> {
    override fun invoke(): Array<ItemStack> {
        return arrayOf(getStack(ItemLibrary.item_sand_bucket.get()))
    }
}
