/*
 * Returns a new plain Item built from the magic properties, with no other behaviour.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

object ItemEmptyPouchFactory : () -> Item {
    override fun invoke(): Item {
        return Item(Props.magic)
    }
}
