/*
 * Builds the player-inventory slot grid for menus and copies a Container's stacks to and from a
 * CompoundTag; read expects the "Items" list of entries tagged with "Slot" that write produces.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.itemstack.WrappedStack
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** Adds the 27 main slots (inventory 9-35), then the 9 hotbar slots 58 below. */
fun addPlayerSlots(inv: Inventory, x: Int, y: Int, add: (Slot) -> Unit) {
    // Row r, column c holds index 9 + c + 9r: r=2, c=8 gives index 35 at (x+144, y+36).
    for (r in 0 until 3) for (c in 0 until 9) add(Slot(inv, 9 + c + r * 9, x + 18 * c, y + 18 * r))
    // The last main row ends at y+54, so y+58 leaves a 4-pixel gap above the hotbar.
    for (c in 0 until 9) add(Slot(inv, c, x + 18 * c, y + 58))
}

/** Stores every non-empty slot with its index under "Items". */
fun Container.write(nbt: CompoundTag) {
    val list = ListTag()
    for (i in 0 until m_6643_()) {
        val stack = m_8020_(i)
        if (!stack.m_41619_()) list.add(stack.m_41739_(CompoundTag()).apply { m_128405_("Slot", i) })
    }
    nbt.m_128365_("Items", list)
}

fun Container.read(nbt: CompoundTag) {
    // Every slot is reset first, so slots missing from the tag end up as ItemStack.f_41583_.
    for (i in 0 until m_6643_()) m_6836_(i, ItemStack.f_41583_)
    nbt.m_128437_("Items", 10).forEach {
        val tag = it as CompoundTag
        m_6836_(tag.m_128451_("Slot"), ItemStack.m_41712_(tag))
    }
}

val ItemStack.wrapped: WrappedStack get() = WrappedStack(this)
