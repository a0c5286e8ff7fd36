/*
 * Provides a factory for a plain Item whose properties pass ItemGroups.runecrafting to m_41491_.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

val RuneEssenceItem: () -> Item = {
    Item(
        Item.Properties().m_41491_(ItemGroups.runecrafting),
    )
}
