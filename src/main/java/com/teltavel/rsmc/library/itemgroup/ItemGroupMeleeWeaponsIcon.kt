/*
 * Singleton zero-argument function with no fields whose invoke returns getStack of
 * ItemLibrary.kit_rune.sword on every call.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupMeleeWeaponsIcon: () -> ItemStack {
    override fun invoke(): ItemStack {

            return ItemLibrary.kit_rune.sword.getStack()


    }
}
