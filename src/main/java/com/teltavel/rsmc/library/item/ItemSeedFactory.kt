/*
 * Creates a seed item in the farming group, tinted with the single given color, and registers the
 * seed burial handler for that instance before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.itemhandlers.ItemHandlers
import com.teltavel.rsmc.item.itemhandlers.burial.SeedBurialHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal class ItemSeedFactory(private val color: Int) : () -> ItemSeed {

    override fun invoke(): ItemSeed {
        return ItemSeed(ItemGroups.farming.props).tint(intArrayOf(color)).apply {
            ItemHandlers.registerBurial(this, SeedBurialHandler)
        }
    }
}
