/*
 * Colors tool layers from two fixed colors: layer 0 uses the handle color, layer 2 the stack's
 * trim color if found, and all other layers the default color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class ToolColor3D(private val handleColor: Int, private val defaultColor: Int) : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> handleColor
            2 -> getTrimColor(stack) ?: defaultColor
            else -> defaultColor
        }
    }
}
