/*
 * Gives layer 1 the stack's trim color when getTrimColor returns one, and gives every other layer,
 * including 0, the fixed default color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class TwoLayerTrimmedColor(private val defaultColor: Int) : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            1 -> getTrimColor(stack) ?: defaultColor
            else -> defaultColor
        }
    }
}
