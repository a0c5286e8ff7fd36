/*
 * Singleton function object that resolves ItemLibrary.block_bank with get() on each invoke and
 * returns getStack of it.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupSpecialIcon: () -> ItemStack {
    override fun invoke(): ItemStack {
            return ItemLibrary.block_bank.get().getStack()



    }
}
