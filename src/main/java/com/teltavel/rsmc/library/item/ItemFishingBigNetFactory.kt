/*
 * Creates a fishing tool from the tools properties and adds it to ItemLibrary.fishingTools, so
 * each call registers one more instance.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemFishingBase

object ItemFishingBigNetFactory : () -> ItemFishingBase {
    override fun invoke(): ItemFishingBase {
        val item = ItemFishingBase(Props.tools)
        ItemLibrary.fishingTools.add(item)
        return item
    }
}
