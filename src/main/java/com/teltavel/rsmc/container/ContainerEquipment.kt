package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.CapeProvider
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack

/** The player's equipment slots and the player inventory; button id n picks the n-th fighting style. */
class ContainerEquipment(windowId: Int, inv: Inventory) : AbstractContainerMenu(ContainerLibrary.equipment, windowId) {
    constructor(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : this(windowId, inv)

    init {
        // One row of equipment slots, in RSMCEquipmentSlot order, over the player's data.
        val equipment = inv.f_35978_.getRsmc().equipment.inventory
        val slots = RSMCEquipmentSlot.values()
        val container = object : Container {
            override fun m_6643_() = slots.size
            override fun m_8020_(slot: Int) = equipment[slots[slot]]
            override fun m_6836_(slot: Int, stack: ItemStack) { equipment[slots[slot]] = stack }
        }
        slots.forEachIndexed { i, slot ->
            // Ammo goes in the ammo slot and capes in the cape slot; other items in the slot they are made for,
            // each only when the player meets its equip requirements.
            m_38897_(SlotLambda(container, i, 8 + 18 * i, 35, {
                (it.m_41720_() as? EquippableItem)?.equipmentSlot == slot ||
                    slot == RSMCEquipmentSlot.AMMO && it.m_41720_() is ItemAmmo || slot == RSMCEquipmentSlot.CAPE && it.m_41720_() is CapeProvider
            }, { it.getEquipmentDetails()?.getEquipRequirements(it)?.canAccess(inv.f_35978_) ?: true }))
        }
        addPlayerSlots(inv, 8, 84) { m_38897_(it) }
    }

    override fun m_6875_(player: Player): Boolean = true

    override fun m_6366_(player: Player, id: Int): Boolean {
        player.getRsmc().fightingStyle = FightingStyle.values().getOrNull(id) ?: return false
        return true
    }
}
