/*
 * Returns a new plain Item built from Props.fletching on each call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

internal object ItemJavelinShaftFactory : () -> Item {
    override fun invoke(): Item {
        return Item(Props.fletching)
    }
}
