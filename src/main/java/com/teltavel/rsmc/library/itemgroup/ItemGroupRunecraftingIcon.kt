/*
 * Singleton zero-argument function that, on every invoke, resolves ItemLibrary.item_rune_essence
 * with get() and returns getStack of the result.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupRunecraftingIcon: () -> ItemStack {
    override fun invoke(): ItemStack {

            return ItemLibrary.item_rune_essence.get().getStack()


    }
}
