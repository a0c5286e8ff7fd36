package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

import net.minecraft.world.item.ItemStack

object ItemSets: KeyValueDataManager<String, ItemSet>("itemSets", ItemSet.Def::class) {
    override fun getItem(name: String) = this[name]
    override fun removeItem(name: String) = this.remove(name)

    fun findMatchingSet(items: List<ItemStack>): ItemSet? {
        // Returns the first set holding an item with the same tags as every given stack; an empty
        // list matches the first set.
        return this.allItems.firstOrNull { set -> items.all { stack -> set.items.any { ItemStack.m_150942_(it, stack) } } }
    }

    /**
     * Replaces any set with the same name.
     */
    fun addSet(set: ItemSet) {
        this[set.name] = set
    }
}
