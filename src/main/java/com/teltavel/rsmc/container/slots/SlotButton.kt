package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** A button drawn as a slot: clicking runs action; it holds no item. */
class SlotButton(container: Container, index: Int, x: Int, y: Int, private val action: () -> Unit) : Slot(container, index, x, y) {
    fun onClick() = action()

    override fun m_7993_(): ItemStack = ItemStack.f_41583_
    override fun m_6657_() = false
    override fun m_5857_(stack: ItemStack) = false
    override fun m_8010_(player: Player) = false
}
