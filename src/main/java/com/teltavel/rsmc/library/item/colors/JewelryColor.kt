/*
 * Colors jewelry by layer: an untinted base, then the metal's color, then the gem's color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object JewelryColor : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> 0xffffff
            // A missing metal or gem, or any layer above 2, gives black (0).
            1 -> ItemJewelry.getMetal(stack)?.color ?: 0
            2 -> ItemJewelry.getGem(stack)?.color ?: 0
            else -> 0
        }
    }
}
