package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** Display only: nothing can be put in or taken out. */
class SlotVisual(container: Container, index: Int, x: Int, y: Int) : Slot(container, index, x, y) {
    override fun m_5857_(stack: ItemStack) = false
    override fun m_8010_(player: Player) = false
}
