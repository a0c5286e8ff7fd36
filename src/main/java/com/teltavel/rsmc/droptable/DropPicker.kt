/*
 * Draws items from a DropTable looked up by name.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.world.item.ItemStack

/**
 * Rolls the named table [rolls] times, each with the given [chance].
 */
class DropPicker(val table: String, val chance: Double = 1.0, val rolls: Int = 1) {
    fun getItems(context: DropTableContext): List<ItemStack> {
        val dropTable = DropTables[table] ?: return emptyList()
        // Each roll takes its own random number, and each one under chance calls getDrops once:
        // chance 0.5 with 4 rolls averages two draws.
        return (0 until rolls).filter { context.random.nextDouble() < chance }.flatMap { dropTable.getDrops(context) }
    }

    class Def(val table: String?, val chance: Double?, val rolls: Int?) {
        /**
         * No table name gives no picker; a missing chance or rolls becomes 1.
         */
        val get: DropPicker? get() = table?.let { DropPicker(it, chance ?: 1.0, rolls ?: 1) }
    }
}
