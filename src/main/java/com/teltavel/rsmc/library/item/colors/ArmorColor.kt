/*
 * Tints armor item layers: layer 1 takes the stack's trim color when getTrimColor finds one, and
 * every other layer uses the fixed default color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class ArmorColor(private val defaultColor: Int) : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            1 -> getTrimColor(stack) ?: defaultColor
            else -> defaultColor
        }
    }
}
