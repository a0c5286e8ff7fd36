/*
 * Looks up a drop table by name on every call and delegates item generation to it, which lets one
 * table drop another's results.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import net.minecraft.world.item.ItemStack

/**
 * Provides drops from another drop table
 */
class TableDropProvider(private val tableName: String) : DropProvider {
    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        val table = DropTables[tableName]
        // An unknown table name logs a warning and contributes no items.
        if (table == null) {
            LOGGER.warn("Attempted to get drops from a drop table, but it doesn't exist: $tableName")
            return emptyList()
        }
        return table.getDrops(context)
    }
}
