package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropTableContext
import net.minecraft.world.item.ItemStack

/**
 * A class that gives items based on a drop table
 */
interface DropProvider {
    /**
     * Gets the items this item provider provides based on the given context
     */
    fun getItems(context: DropTableContext): Collection<ItemStack>
}
