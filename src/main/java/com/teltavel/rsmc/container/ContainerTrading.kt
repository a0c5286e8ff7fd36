package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack
import java.util.UUID

/** A trade between two players: both offers and their acceptance. */
class ContainerTrading(windowId: Int, inv: Inventory, val partner: UUID) : AbstractContainerMenu(ContainerLibrary.trading, windowId) {
    /** The buffer holds the partner's UUID. */
    constructor(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : this(windowId, inv, UUID.fromString(data.m_130277_()))

    private val player = inv.f_35978_
    val offer = SimpleContainer(12)
    var accepted = false
        private set

    /** The partner's open menu, while it trades with this player. */
    private val partnerMenu get() = (player.f_19853_.m_46003_(partner)?.f_36096_ as? ContainerTrading)?.takeIf { it.partner == player.m_142081_() }

    init {
        for (i in 0 until 12) m_38897_(SlotLambda(offer, i, 8 + 18 * (i % 4), 18 + 18 * (i / 4)) { unaccept() })
        addPlayerSlots(inv, 8, 84) { m_38897_(it) }
    }

    /** Any change to an offer takes back both acceptances. */
    private fun unaccept() {
        accepted = false
        partnerMenu?.accepted = false
    }

    /** Button 0 accepts; once both have accepted, each gets the other's offer. */
    override fun m_6366_(player: Player, id: Int): Boolean {
        if (id != 0) return false
        accepted = true
        val other = partnerMenu?.takeIf { it.accepted } ?: return true
        for (i in 0 until 12) {
            PlayerInventoryManager(other.player).addItem(offer.m_8020_(i))
            PlayerInventoryManager(player).addItem(other.offer.m_8020_(i))
            offer.m_6836_(i, ItemStack.f_41583_)
            other.offer.m_6836_(i, ItemStack.f_41583_)
        }
        unaccept()
        return true
    }

    override fun m_6875_(player: Player): Boolean = player.f_19853_.m_46003_(partner) != null

    /** What is still offered goes back to the player. */
    override fun m_6877_(player: Player) {
        super.m_6877_(player)
        for (i in 0 until 12) PlayerInventoryManager(player).addItem(offer.m_8020_(i))
        for (i in 0 until 12) offer.m_6836_(i, ItemStack.f_41583_)
    }
}
