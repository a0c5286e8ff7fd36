/*
 * Each call builds a new ItemFishingBase from Props.tools and appends it to
 * ItemLibrary.fishingTools before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemFishingBase

internal object ItemFishingCageFactory : () -> ItemFishingBase {
    override fun invoke(): ItemFishingBase {
        return ItemFishingBase(Props.tools).also { ItemLibrary.fishingTools.add(it) }
    }
}
