/*
 * Singleton object usable as a () -> ItemStack, returning getStack of ItemLibrary.kit_guam.harvest
 * each time it is invoked.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupHerbloreIcon: () -> ItemStack {
    override fun invoke(): ItemStack {

            return ItemLibrary.kit_guam.harvest.getStack()


    }
}
