/*
 * Returns a tinted ItemBanknote whose properties start from a fresh Item.Properties() with
 * m_41487_(1), not from an item group.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.colors.BanknoteColor
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal object ItemBanknoteFactory : Function0<ItemBanknote> {
    override fun invoke(): ItemBanknote {
        return tint(ItemBanknote(Item.Properties().m_41487_(1)), BanknoteColor)
    }
}
