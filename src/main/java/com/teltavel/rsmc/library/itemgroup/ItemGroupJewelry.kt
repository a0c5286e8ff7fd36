package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupJewelry: () -> ItemStack {
    override fun invoke(): ItemStack {

            // Throws ClassCastException unless item_amulet resolves to an ItemJewelry instance at
            // call time.
            return (ItemLibrary.item_amulet.get() as ItemJewelry).getItem(ItemLibrary.kit_gold, ItemLibrary.kit_diamond)


    }
}
