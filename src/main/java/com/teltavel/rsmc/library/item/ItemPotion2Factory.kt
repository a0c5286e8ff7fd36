package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.PotionColor

internal object ItemPotion2Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // Leads to item_potion_1 via get() at build time, so that potion has to exist first.
        return ItemPotion(
            Props.empty,
            2,
            ItemLibrary.item_potion_1.get()
        ).tint(PotionColor)
    }
}
