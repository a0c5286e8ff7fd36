package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.PotionColor

internal object ItemPotion3Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // Leads to item_potion_2 via get() at build time, so that potion has to exist first.
        return ItemPotion(
            Props.empty,
            3,
            ItemLibrary.item_potion_2.get()
        ).tint(PotionColor)
    }
}
