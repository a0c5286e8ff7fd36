package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupMagicWeapons: () -> ItemStack {
    override fun invoke(): ItemStack {

            // Throws ClassCastException unless item_elemental_staff resolves to an
            // ItemElementalStaff when invoked.
            return (ItemLibrary.item_elemental_staff.get() as ItemElementalStaff).getItem(ItemLibrary.kit_wood_common, ItemLibrary.kit_air)


    }
}
