package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.PotionColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemPotion4Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // Only this top step of the 4→3→2→1 chain goes in the herblore group, and it needs
        // item_potion_3 built first.
        return ItemPotion(
            ItemGroups.herblore.props,
            4,
            ItemLibrary.item_potion_3.get()
        ).tint(PotionColor)
    }
}
