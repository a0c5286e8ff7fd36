/*
 * Colors a casket's base, trim and lock layers from the casket definition named in the stack's
 * tag.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.plugin.casket.Caskets
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object CasketColor : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        val name = stack.m_41783_()?.m_128461_("casket") ?: return 0
        // Unknown or missing names, and layers above 2, give black (0).
        val casket = Caskets[name] ?: return 0

        return when (layer) {
            0 -> casket.baseColor
            1 -> casket.trimColor
            2 -> casket.lockColor
            else -> 0
        }
    }
}
