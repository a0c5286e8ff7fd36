/*
 * Colors a banknote with the colors of the item it holds, while leaving its own base layer, layer
 * 0, white.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.client.Minecraft
import net.minecraft.world.item.ItemStack

object BanknoteColor : ItemColorDelegate {

    /**
     * Fetched on first use rather than when the object is created.
     */
    private val itemColors by lazy { Minecraft.m_91087_().itemColors }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> 0xffffff
            else -> {
                val heldItem = ItemBanknote.getHeldItem(stack)

                // Shifts layers down by one, so banknote layer 1 asks for the held item's layer 0.
                itemColors.m_92676_(heldItem, layer - 1)
            }
        }
    }
}
