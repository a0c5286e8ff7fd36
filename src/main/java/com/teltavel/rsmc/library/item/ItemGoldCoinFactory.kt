/*
 * Creates a plain Item from Props.magic and registers CoinPickup as its pickup handler through
 * ItemHandlers, so each invocation registers the new instance.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.itemhandlers.ItemHandlers
import com.teltavel.rsmc.item.itemhandlers.pickup.CoinPickup
import net.minecraft.world.item.Item

internal object ItemGoldCoinFactory : () -> Item {
    override fun invoke(): Item {
        return Item(Props.magic).also {
            ItemHandlers.registerPickup(it, CoinPickup)
        }
    }
}
