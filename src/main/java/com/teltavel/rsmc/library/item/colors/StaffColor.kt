/*
 * Colors every layer of a staff with the first color of its wood, or white when no wood or colors
 * are found.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object StaffColor : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        val wood = ItemStaff.getWood(stack)
        return wood?.colors?.first?.toInt() ?: 0xffffff
    }
}
