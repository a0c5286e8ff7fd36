/*
 * Builds an ItemUndecoratableCape with the magic armor group's properties and the ghostly_cape
 * key, then returns whatever ItemLibrary.ghostlyEquipment yields for it and 5.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemUndecoratableCape
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemMantleGhostlyFactory : () -> ItemUndecoratableCape {
    override fun invoke(): ItemUndecoratableCape {
        return ItemLibrary.ghostlyEquipment(
            ItemUndecoratableCape(
                ItemGroups.magicArmor.props,
                "ghostly_cape",
                0xFFFFFF,
                true
            ),
            5
        )
    }
}
