/*
 * Each call constructs an ItemFishingBase with Props.tools, adds it to ItemLibrary.fishingTools,
 * then returns it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemFishingBase

internal object ItemFishingHarpoonFactory : () -> ItemFishingBase {
    override fun invoke(): ItemFishingBase {
        return ItemFishingBase(Props.tools).also { ItemLibrary.fishingTools.add(it) }
    }
}
