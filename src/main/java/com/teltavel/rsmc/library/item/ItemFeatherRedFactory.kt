/*
 * Returns a plain item built from the fletching properties and tinted with the red colour.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

object ItemFeatherRedFactory : () -> Item {

    override fun invoke(): Item {
        return Item(Props.fletching).tint(Colors.COLOR_RED)
    }

}
