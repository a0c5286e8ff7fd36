/*
 * Builds two drop tables for the adamant dragon and stores them in the given DropTables registry
 * under string keys. Each table is assembled by a fresh DropTables.Builder whose weighted calls
 * each add one entry. The builder's drops are then wrapped in a DropTable and passed to set.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote

internal object AdamantDragonDropTables : (DropTables) -> Unit {
    override fun invoke(builtin: DropTables)
    {
        // The key is a var so the same variable can be reassigned before the second set call.
        var key = "mob.adamantDragon100"

        builtin.set(key, DropTable(DropTables.Builder().also {
            // Both drops sit in one list that shares a single weight of 1.0F. The bones are built
            // with 72.0 and the adamant dragon's entity type.
            it.weighted(
                listOf(
                    it.drop(
                        ItemLibrary.item_bones_large.get().getItem(72.0, EntityLibrary.MetalDragons.adamant.entityType.get())),
                    it.drop(ItemLibrary.kit_adamant.bar, 2)
                ),
                1.0F
            )
        }.drops))

        key = "mob.adamantDragon"

        // The weights in this table add up to 110. For example, the chestplate contributes 9 of
        // those 110.
        builtin.set(key, DropTable(DropTables.Builder().also {
            it.weighted(ItemLibrary.kit_adamant.chestplate, 9.0F)
            it.weighted(ItemLibrary.kit_rune.mace, 7.0F)
            it.weighted(ItemLibrary.kit_rune.scimitar, 7.0F)

            it.weighted(ItemLibrary.kit_dragon.helmet, 1.0F)
            it.weighted(ItemLibrary.kit_dragon.platelegs, 1.0F)
            it.weighted(ItemLibrary.kit_dragon.plateskirt, 1.0F)

            it.weighted(it.drop(ItemLibrary.kit_adamant.arrow, 30, 40), 8.0F)
            it.weighted(it.drop(ItemLibrary.kit_infinity.rune, 5, 15), 8.0F)
            it.weighted(it.drop(ItemLibrary.kit_chaos.rune, 60, 120), 7.0F)

            it.weighted(it.drop(ItemLibrary.kit_death.rune, 30, 60), 7.0F)
            // A string entry passes the key of another registered table instead of an item.
            it.weighted("mob.grimyHerbs", 8.0F)

            it.weighted(it.drop(ItemLibrary.kit_adamant.unfinished_bolt, 20, 40), 11.0F)
            it.weighted(it.drop(ItemLibrary.kit_adamant.javelin_head, 40, 50), 8.0F)
            // The diamond stack and its 1 to 3 range go through DropNote instead of it.drop.
            it.weighted(DropNote(ItemLibrary.kit_diamond.gem.getStack(), 1, 3), 7.0F)
            it.weighted(it.drop(ItemLibrary.kit_dragon.javelin_head, 20, 30), 7.0F)
            it.weighted(DropNote(ItemLibrary.kit_ore_adamant.item.getStack(), 8, 20), 6.0F)
            it.weighted(DropNote(ItemLibrary.kit_adamant.bar.getStack(), 5, 35), 4.0F)
            it.weighted(it.drop(ItemLibrary.kit_dragon.unfinished_bolt, 15, 20), 1.0F)
            it.weighted(ItemLibrary.kit_infinity.talisman, 1.0F)
            it.weighted("mob.rare", 1.0F)
        }.drops))
    }
}
