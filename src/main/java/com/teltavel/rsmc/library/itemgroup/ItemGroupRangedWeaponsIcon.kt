/*
 * Singleton zero-argument function with no fields whose invoke returns getStack of
 * ItemLibrary.kit_wood_magic.shortbow on every call.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupRangedWeaponsIcon: () -> ItemStack {
    override fun invoke(): ItemStack {

            return ItemLibrary.kit_wood_magic.shortbow.getStack()


    }
}
