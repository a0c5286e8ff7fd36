/*
 * Singleton object usable wherever a () -> ItemStack is expected, returning getStack of
 * ItemLibrary.kit_anchovies.cooked on each invoke.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupCookingIcon: () -> ItemStack {
    override fun invoke(): ItemStack {
            return ItemLibrary.kit_anchovies.cooked.getStack()


    }
}
