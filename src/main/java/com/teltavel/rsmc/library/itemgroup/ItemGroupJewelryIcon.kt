/*
 * Returns the stack that item_amulet's getItem yields for kit_gold with kit_diamond, looked up
 * afresh on every invoke.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object ItemGroupJewelryIcon: () -> ItemStack {
    override fun invoke(): ItemStack {

            return ItemLibrary.item_amulet.get().getItem(ItemLibrary.kit_gold, ItemLibrary.kit_diamond)


    }
}
