/*
 * Returns the stack that item_elemental_staff's getItem yields for kit_wood_common with kit_air,
 * looked up afresh on every invoke.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupMagicWeaponsIcon: () -> ItemStack {
    override fun invoke(): ItemStack {

            return ItemLibrary.item_elemental_staff.get().getItem(ItemLibrary.kit_wood_common, ItemLibrary.kit_air)


    }
}
