/*
 * Maps items to mass providers; the first provider registered for an item wins, and unregistered
 * items weigh 0.0.
 */
package com.teltavel.rsmc.item.data.mass

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object ItemMasses {
    private val itemMass = hashMapOf<Item, MassProvider>()
    fun setMass(item: Item, provider: MassProvider) {
        itemMass.putIfAbsent(item, provider)
    }
    fun getMass(stack: ItemStack) = itemMass[stack.m_41720_()]?.getMass(stack) ?: 0.0
}
