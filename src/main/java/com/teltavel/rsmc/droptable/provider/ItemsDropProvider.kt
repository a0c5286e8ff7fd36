package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropTableContext
import net.minecraft.world.item.ItemStack

/**
 * A drop provider that flat maps the drops of all [providers]
 */
class ItemsDropProvider(private val providers: Collection<DropProvider>) : DropProvider {
    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        // Concatenates in order. An empty collection drops nothing.
        return providers.flatMap { it.getItems(context) }
    }
}
