/*
 * Stores an optional heal amount for each item in memory; setting null removes the item, so later
 * lookups return null.
 */
package com.teltavel.rsmc.item.data

import net.minecraft.world.item.Item

object HealingItems {
    private val items = HashMap<Item, Float>()
    fun setHealAmount(item: Item, healAmount: Float?) {
        healAmount?.let { items[item] = healAmount } ?: items.remove(item)
    }
    fun getHealAmount(item: Item) = items[item]
    fun isHealingItem(item: Item) = items.containsKey(item)
}
