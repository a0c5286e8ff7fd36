package com.teltavel.rsmc.item.itemhandlers

import com.teltavel.rsmc.item.getHealAmount
import com.teltavel.rsmc.item.itemhandlers.burial.BurialHandler
import com.teltavel.rsmc.item.itemhandlers.pickup.PickupHandler
import com.teltavel.rsmc.library.item.ItemFactories
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.event.entity.player.EntityItemPickupEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Per-item handlers for burying and picking up, and the eating of healing items. */
object ItemHandlers {
    private val burial = HashMap<Item, BurialHandler>()
    private val pickup = HashMap<Item, PickupHandler>()

    fun registerBurial(item: Item, handler: BurialHandler) { burial[item] = handler }
    fun registerPickup(item: Item, handler: PickupHandler) { pickup[item] = handler }

    /** An item with a burial handler used on dirt, grass or compost is buried there. */
    @SubscribeEvent
    fun onRightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        val handler = burial[event.itemStack.m_41720_()] ?: return
        val ground = event.world.m_8055_(event.pos).m_60734_()
        if (ground != Blocks.f_50493_ && ground != Blocks.f_50440_ && ground !in ItemFactories.getCompostBlocks()) return
        event.isCanceled = true
        if (!event.world.f_46443_) handler.bury(event.player, event.itemStack, event.pos)
    }

    /** A healing item (cooked food) is eaten: it heals by its amount and one is used. */
    @SubscribeEvent
    fun onRightClickItem(event: PlayerInteractEvent.RightClickItem) {
        val heal = event.itemStack.getHealAmount() ?: return
        event.isCanceled = true
        event.cancellationResult = InteractionResult.SUCCESS
        if (event.world.f_46443_) return
        event.player.m_5634_(heal)
        event.itemStack.m_41774_(1)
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
