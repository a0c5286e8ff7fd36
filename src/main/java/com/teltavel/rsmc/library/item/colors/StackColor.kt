/*
 * Tints every layer of a stack alike, with the integer stored under "color" in its tag.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object StackColor : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        // White when the stack has no tag.
        return stack.m_41783_()?.m_128451_("color") ?: Colors.COLOR_WHITE
    }
}
