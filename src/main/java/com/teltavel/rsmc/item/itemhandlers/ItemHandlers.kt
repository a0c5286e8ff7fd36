package com.teltavel.rsmc.item.itemhandlers

import com.teltavel.rsmc.item.itemhandlers.burial.BurialHandler
import com.teltavel.rsmc.item.itemhandlers.pickup.PickupHandler
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.event.entity.player.EntityItemPickupEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Per-item handlers for burying and picking up. */
object ItemHandlers {
    private val burial = HashMap<Item, BurialHandler>()
    private val pickup = HashMap<Item, PickupHandler>()

    fun registerBurial(item: Item, handler: BurialHandler) { burial[item] = handler }
    fun registerPickup(item: Item, handler: PickupHandler) { pickup[item] = handler }

    /** An item with a burial handler used on dirt or grass is buried there. */
    @SubscribeEvent
    fun onRightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        val handler = burial[event.itemStack.m_41720_()] ?: return
        val ground = event.world.m_8055_(event.pos).m_60734_()
        if (ground != Blocks.f_50493_ && ground != Blocks.f_50440_) return
        event.isCanceled = true
        if (!event.world.f_46443_) handler.bury(event.player, event.itemStack, event.pos)
    }

    /** An item with a pickup handler goes to that handler instead of the inventory. */
    @SubscribeEvent
    fun onPickup(event: EntityItemPickupEvent) {
        val handler = pickup[event.item.m_32055_().m_41720_()] ?: return
        event.isCanceled = true
        handler.pickup(event.player, event.item.m_32055_())
        event.item.m_146870_()
    }
}
