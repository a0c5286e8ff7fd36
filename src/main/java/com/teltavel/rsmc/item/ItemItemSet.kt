package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.plugin.sets.ItemSet
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** A box holding an item set, named by tag "setName". */
class ItemItemSet(properties: Properties) : Item(properties) {
    fun getItemSet(set: ItemSet): ItemStack = stack.apply { m_41784_().m_128359_(KEY_SET, set.name) }

    companion object {
        private const val KEY_SET = "setName"
    }
}
