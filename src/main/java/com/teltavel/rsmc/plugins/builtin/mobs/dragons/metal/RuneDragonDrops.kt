/*
 * Fills a shared DropTables registry with three rune dragon tables, each stored under a string
 * key. Every table is built the same way: a fresh DropTables.Builder gathers weighted entries, its
 * drops are wrapped in a DropTable, and the result is stored in the registry passed to invoke.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote

/**
 * Implements (DropTables) -> Unit, so it can be called directly with the registry it should fill.
 */
internal object RuneDragonDrops : (DropTables) -> Unit {
    override fun invoke(builtin: DropTables) {
        DropTables.Builder().apply {
            // Both drops sit in one list under a single weight, and this is the table's only
            // entry.
            weighted(
                listOf(
                    drop(
                        ItemLibrary.item_bones_large.get().getItem(
                            72.0,
                            EntityLibrary.MetalDragons.rune.entityType.get()
                        )
                    ),
                    drop(ItemLibrary.kit_rune.bar, 1),
                ),
                1f
            )
        }.drops.also { runeDragon ->
            builtin["mob.runeDragon100"] = DropTable(runeDragon)
        }

        // Weights across this table add up to 132, so for example the chestplate's 9 is 9 of 132.
        DropTables.Builder().apply {
            ItemLibrary.kit_rune.let { kit ->
                weighted(kit.chestplate, 9f)
                weighted(kit.sword, 8f)
                weighted(kit.mace, 7f)
                weighted(kit.scimitar, 7f)
                weighted(kit.warhammer, 7f)
                weighted(kit.platelegs, 3f)
                weighted(kit.plateskirt, 3f)
            }
            weighted(ItemLibrary.kit_dragon.helmet, 1f)
            weighted(ItemLibrary.kit_dragon.platelegs, 1f)
            weighted(ItemLibrary.kit_dragon.plateskirt, 1f)

            // Two numbers after the item give a quantity range, such as 30 to 40 arrows.
            weighted(drop(ItemLibrary.kit_rune.arrow, 30, 40), 8f)
            weighted(drop(ItemLibrary.kit_infinity.rune, 15, 25), 8f)
            weighted(drop(ItemLibrary.kit_chaos.rune, 75, 150), 7f)
            weighted(drop(ItemLibrary.kit_death.rune, 50, 100), 7f)
            // A string entry names another table by key, in the same form as the keys this object
            // registers.
            weighted("mob.grimyHerbs", 8f)
            weighted(drop(ItemLibrary.kit_rune.javelin_head, 20, 30), 15f)
            weighted(drop(ItemLibrary.kit_rune.unfinished_bolt, 20, 30), 11f)
            // These entries wrap an item stack with a count or a range instead of using drop.
            weighted(DropNote(ItemLibrary.kit_dragonstone.gem.getStack(), 1), 7f)
            weighted(DropNote(ItemLibrary.kit_ore_rune.item.getStack(), 2, 5), 6f)
            weighted(drop(ItemLibrary.kit_dragon.javelin_head, 30, 40), 5f)
            weighted(drop(ItemLibrary.kit_dragon.unfinished_bolt, 20, 40), 1f)
            weighted(ItemLibrary.kit_infinity.talisman, 1f)
            weighted("mob.rare", 1f)

        }.drops.also { runeDragon ->
            builtin["mob.runeDragon"] = DropTable(runeDragon)
        }

        // Weights total 29, so limbs take 25 of 29 and the bar takes 4.
        DropTables.Builder().apply {
            ItemLibrary.kit_dragon.let {
                weighted(it.limbs, 25f)
                weighted(it.bar, 4f)
            }
        }.drops.also { tertiary ->
            builtin["mob.runeDragonTertiary"] = DropTable(tertiary)
        }
    }
}
