package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.PotionColor

internal object ItemPotion1Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // The last step of the chain leads to item_empty_vial, and only this step passes false.
        return ItemPotion(
            Props.empty,
            1,
            ItemLibrary.item_empty_vial.get(),
            false
        ).tint(PotionColor)
    }
}
