/*
 * Each container use raises m_41773_ by one; once it reaches m_41776_, one is taken off m_41613_.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemArtisan(properties: Properties) : Item(properties), SpecialContainerItem {

    override fun useContainerItem(stack: ItemStack) {
        stack.m_41721_(stack.m_41773_() + 1)

        if (stack.m_41773_() >= stack.m_41776_()) {
            stack.m_41764_(stack.m_41613_() - 1)
        }
    }
}
