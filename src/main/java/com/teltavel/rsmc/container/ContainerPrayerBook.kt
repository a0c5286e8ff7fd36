/*
 * A prayer book menu with one button slot per prayer, nine to a row, followed by the player
 * inventory. Clicks on button slots are caught in the click handler and run the slot's action
 * instead of moving items. Each action toggles its prayer in the player's selected set.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType

/** The prayers as buttons; a click toggles one. */
class ContainerPrayerBook(windowId: Int, inv: Inventory) : AbstractContainerMenu(ContainerLibrary.prayer_book, windowId) {
    constructor(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : this(windowId, inv)

    init {
        // Nine buttons a row from (8, 18); a prayer is switched on only if the player meets its requirements.
        val player = inv.f_35978_
        // The buttons share an empty container and use index -1, so they hold no items and exist
        // only to be clicked.
        val buttons = SimpleContainer(0)
        Prayers.forEachIndexed { i, prayer ->
            m_38897_(SlotButton(buttons, -1, 8 + i % 9 * 18, 18 + i / 9 * 18) {
                val selected = player.getRsmc().prayer.selected
                // remove returns true when the prayer was on, which switches it off. Otherwise the
                // prayer is added only if its requirements pass, so clicking a locked prayer does
                // nothing.
                if (!selected.remove(prayer) && prayer.requirements.canAccess(player)) selected += prayer
            })
        }
        addPlayerSlots(inv, 8, 84) { m_38897_(it) }
    }

    override fun m_6875_(player: Player): Boolean = true

    override fun m_150399_(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: Player) {
        // Slot ids with no slot, such as negative ones, return without further handling.
        val slot = f_38839_.getOrNull(slotId) ?: return
        if (slot is SlotButton) slot.onClick() else super.m_150399_(slotId, dragType, clickTypeIn, player)
    }
}
