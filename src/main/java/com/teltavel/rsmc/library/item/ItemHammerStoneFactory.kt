/*
 * Creates an ItemHammer from Props.tools with two further property settings and a second argument
 * of 1, then returns it tinted 0xFFFFFF and steel.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.library.tint

internal object ItemHammerStoneFactory : () -> ItemHammer {
    override fun invoke(): ItemHammer {
        return ItemHammer(
            Props.tools
                .m_41487_(1)
                .m_41503_(250),
            1
        ).tint(
            0xFFFFFF,
            Colors.Metal.steel
        )
    }
}
