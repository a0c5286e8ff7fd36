/*
 * Colors tool layers: layer 0 is left white, layer 2 takes the trim color when present, and all
 * other layers use the default color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class ToolColor(private val defaultColor: Int) : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> 0xffffff
            2 -> getTrimColor(stack) ?: defaultColor
            else -> defaultColor
        }
    }
}
