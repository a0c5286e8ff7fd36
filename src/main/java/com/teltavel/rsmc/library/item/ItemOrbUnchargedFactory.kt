/*
 * Creates a plain Item in the runecrafting group and returns it tinted with 0xFFFFFF and the
 * uncharged rune color; nothing else is registered.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

internal object ItemOrbUnchargedFactory : () -> Item {
    override fun invoke(): Item {
        return Item(
            Item.Properties()
                .m_41491_(ItemGroups.runecrafting)
        ).tint(
            0xFFFFFF,
            Colors.Rune.uncharged
        )
    }
}
