/*
 * Supplies a drop provider that yields no items, whatever context it is given.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropTableContext
import net.minecraft.world.item.ItemStack

/**
 * A drop provider that provides nothing
 */
object NothingDropProvider : DropProvider {
    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        return emptyList()
    }
}
