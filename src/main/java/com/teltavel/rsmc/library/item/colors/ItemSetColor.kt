/*
 * Colors an item from the item set named under "setName" in its tag: layer 0 gets the set's base
 * color, and other layers get its trim color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object ItemSetColor : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        val name = stack.m_41783_()?.m_128461_("setName") ?: return 0
        // A missing tag or unknown set gives black.
        val set = ItemSets[name] ?: return 0

        return if (layer == 0) set.baseColor else set.trimColor
    }
}
