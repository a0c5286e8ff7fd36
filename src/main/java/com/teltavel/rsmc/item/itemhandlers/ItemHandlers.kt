package com.teltavel.rsmc.item.itemhandlers

import com.teltavel.rsmc.item.itemhandlers.burial.BurialHandler
import com.teltavel.rsmc.item.itemhandlers.pickup.PickupHandler
import net.minecraft.world.item.Item

/** Per-item handlers for burying and picking up. */
object ItemHandlers {
    private val burial = HashMap<Item, BurialHandler>()
    private val pickup = HashMap<Item, PickupHandler>()

    fun registerBurial(item: Item, handler: BurialHandler) { burial[item] = handler }
    fun registerPickup(item: Item, handler: PickupHandler) { pickup[item] = handler }
}
