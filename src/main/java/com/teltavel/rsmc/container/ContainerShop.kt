package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack

/** A villager shop: its stock bought and sold for coins, at the item's value. */
class ContainerShop(windowId: Int, inv: Inventory, val shop: Shop) : AbstractContainerMenu(ContainerLibrary.shop, windowId) {
    /** The buffer holds the shop's name. */
    constructor(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : this(windowId, inv, EntityShops[data.m_130277_()]!!)

    private val size = ((shop.stock.maxOfOrNull { it.slot } ?: 0) / 9 + 1) * 9
    private val display = SimpleContainer(size)
    /** The server's stock of this level; a client shows the full stock. */
    private val stock = (inv.f_35978_.f_19853_ as? ServerLevel)?.let { EntityShops.getStock(it, shop) }
        ?: shop.stock.associate { it.slot to it.stock }.toMutableMap()

    init {
        for (i in 0 until size) m_38897_(SlotVisual(display, i, 8 + 18 * (i % 9), 18 + 18 * (i / 9)))
        addPlayerSlots(inv, 8, 32 + 18 * (size / 9)) { m_38897_(it) }
        refresh()
    }

    private fun refresh() = shop.stock.forEach { display.m_6836_(it.slot, it.item.m_41777_().apply { m_41764_(stock[it.slot] ?: 0) }) }

    /** Clicking a stock slot buys one, if the shop has one left and the player the coins. */
    override fun m_150399_(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: Player) {
        if (slotId !in 0 until size) return super.m_150399_(slotId, dragType, clickTypeIn, player)
        val entry = shop.stock.find { it.slot == slotId } ?: return
        val left = stock[slotId] ?: 0
        val data = player.getRsmc()
        if (left <= 0 || data.goldPieces < entry.item.value) return
        data.goldPieces -= entry.item.value
        stock[slotId] = left - 1
        PlayerInventoryManager(player).addItem(entry.item.m_41777_())
        refresh()
    }

    /** Quick moving a stack the shop stocks sells all of it back. */
    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = m_38853_(index)
        val stack = slot.m_7993_()
        val entry = shop.stock.find { ItemStack.m_150942_(it.item, stack) }
        if (index < size || entry == null) return ItemStack.f_41583_
        player.getRsmc().goldPieces += stack.value * stack.m_41613_()
        stock[entry.slot] = (stock[entry.slot] ?: 0) + stack.m_41613_()
        slot.m_5852_(ItemStack.f_41583_)
        refresh()
        return ItemStack.f_41583_
    }

    override fun m_6875_(player: Player): Boolean = !player.isRemoved
}
