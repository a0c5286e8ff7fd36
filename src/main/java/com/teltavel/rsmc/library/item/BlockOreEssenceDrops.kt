/*
 * Gives a block's drops as a single rune essence stack whose size comes from the given Random.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack

import java.util.Random

import net.minecraft.world.item.ItemStack

object BlockOreEssenceDrops : (Random) -> List<ItemStack> {
    override fun invoke(it: Random): List<ItemStack> {
        // nextInt(4) yields 0 to 3, so the count runs from 3 (on 0) to 6 (on 3).
        return listOf(ItemLibrary.item_rune_essence.get().stack(3 + it.nextInt(4)))
    }
}
