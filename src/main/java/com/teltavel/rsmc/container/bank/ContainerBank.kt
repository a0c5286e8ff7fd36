package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack

/** The player's bank: stacks of any size, deposit, withdraw and a note mode. */
class ContainerBank(windowId: Int, inv: Inventory, data: FriendlyByteBuf?) : AbstractContainerMenu(ContainerLibrary.bank, windowId) {
    /** The player's banked stacks, one virtual stack per item. */
    val bank = inv.f_35978_.getRsmc().bank
    /** Withdraws a whole stack as one banknote. */
    var noteMode = false
        private set
    private val display = SimpleContainer(SIZE)

    init {
        for (i in 0 until SIZE) m_38897_(SlotVisual(display, i, 8 + 18 * (i % 9), 18 + 18 * (i / 9)))
        addPlayerSlots(inv, 8, 140) { m_38897_(it) }
        refresh()
    }

    private fun refresh() {
        for (i in 0 until SIZE) display.m_6836_(i, bank.getOrNull(i)?.toRealStack()?.stack ?: ItemStack.f_41583_)
    }

    /** Button 0 switches note mode. */
    override fun m_6366_(player: Player, id: Int): Boolean {
        if (id != 0) return false
        noteMode = !noteMode
        return true
    }

    /** Clicking a banked stack withdraws up to a full stack of it, or all of it as a note. */
    override fun m_150399_(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: Player) {
        if (slotId !in 0 until SIZE) return super.m_150399_(slotId, dragType, clickTypeIn, player)
        val held = bank.getOrNull(slotId) ?: return
        val out = if (noteMode) ItemBanknote.tryNote(held) else WrappedStack(held.stack, minOf(held.count, held.stack.m_41741_())).toRealStack()
        held.count -= if (noteMode) held.count else out.count
        if (held.count <= 0) bank.removeAt(slotId)
        PlayerInventoryManager(player).addItem(out.stack)
        refresh()
    }

    /** Quick moving a stack deposits it; a banknote deposits the items it holds. */
    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = m_38853_(index)
        if (index < SIZE || !slot.m_6657_()) return ItemStack.f_41583_
        val stack = ItemBanknote.tryUnnote(slot.m_7993_().wrapped).toVirtualStack()
        bank.find { ItemStack.m_150942_(it.stack, stack.stack) }?.let { it.count += stack.count } ?: bank.add(stack)
        slot.m_5852_(ItemStack.f_41583_)
        refresh()
        return ItemStack.f_41583_
    }

    override fun m_6875_(player: Player): Boolean = !player.isRemoved

    companion object {
        const val SIZE = 54
    }
}
