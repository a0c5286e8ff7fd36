/*
 * Colors an elemental staff's layers: the untinted base, the wood's first color, the rune color,
 * and a trim that falls back to the rune color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object ElementalStaffColor : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> 0xffffff

            1 -> {
                val wood = ItemElementalStaff.getWood(stack.m_41783_())
                // A missing tag, wood or color list gives black (0).
                wood?.colors?.first?.toInt() ?: 0
            }

            2 -> ItemElementalStaff.getRune(stack.m_41783_())?.color ?: 0

            // Order of fallbacks: trim color, then rune color, then black.
            3 -> getTrimColor(stack) ?: ItemElementalStaff.getRune(stack.m_41783_())?.color ?: 0

            else -> 0
        }
    }
}
