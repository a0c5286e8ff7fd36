/*
 * Registers the iron dragon's built-in data when setup runs: a mob variant, a slayer task and two
 * drop tables, each stored under a string key inside its registry's builtin block. The variant's
 * settings go onto a MobVariants.Builder before getVariant turns them into the stored value. Each
 * drop table comes from its own DropTables.Builder, whose collected drops are wrapped in a
 * DropTable as the last step of that run block.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.asd
import com.teltavel.rsmc.plugins.builtin.mobs.metalDragonBonuses
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class IronDragon : BuiltinPlugin {

    override fun setup() {
        MobVariants.builtin {
            val entry = EntityLibrary.MetalDragons.iron.entityType
            val builder = MobVariants.Builder().apply {
                asd(165)
                level(Skills.CONSTITUTION, 165)
                level(Skills.MAGIC, 100)
                metalDragonBonuses()
                setDragon("iron")
            }
            // The variant is keyed by the entity id's path rather than a fixed string, so its key
            // follows the entity's id, and the same string is also passed to getVariant as its
            // name.
            val name = entry.id.path
            set(name, builder.getVariant(name, listOf(entry.get())))
        }
        // Besides the display name, the task takes 0.5 and 189, an iron bar stack, the iron dragon
        // as its only target and a single Combat(80) entry.
        SlayerTasks.builtin {
            set(
                "ironDragons",
                SlayerTask.singleRating(
                    "Iron Dragons",
                    0.5,
                    189,
                    getStack(ItemLibrary.kit_iron.bar),
                    listOf(EntityLibrary.MetalDragons.iron.entityType.get()),
                    listOf(Combat(80))
                )
            )
        }
        DropTables.builtin {
            set(
                "mob.ironDragon100",
                DropTables.Builder().run {
                    // Both drops go in as one list with weight 1f, and since this is the only
                    // weighted call in this table, that weight is the table's whole total.
                    this.weighted(
                        listOf(
                            drop(
                                ItemLibrary.item_bones_large.get().getItem(
                                    72.0,
                                    EntityLibrary.MetalDragons.iron.entityType.get()
                                )
                            ),
                            drop(ItemLibrary.kit_iron.bar, 5),
                        ),
                        1f
                    )
                    // drops holds whatever the weighted calls above added, so the table must be
                    // built after them.
                    DropTable(drops)
                }
            )
            set(
                "mob.ironDragon",
                DropTables.Builder().run {
                    /*
                     * Main drop table
                     */
                    weighted(ItemLibrary.kit_dragon.platelegs, 0.125f)
                    // The weights in this table add up to 128.25, with the two dragon legs items
                    // at 0.125 each being the smallest.
                    weighted(ItemLibrary.kit_dragon.plateskirt, 0.125f)
                    weighted(ItemLibrary.kit_adamant.greatsword, 4f)
                    weighted(ItemLibrary.kit_adamant.hatchet, 3f)
                    weighted(ItemLibrary.kit_adamant.battleaxe, 3f)
                    weighted(ItemLibrary.kit_adamant.shield, 1f)
                    weighted(drop(ItemLibrary.kit_rune.dart, 9), 7f)
                    weighted(drop(ItemLibrary.kit_rune.throwing_knife, 5), 3f)
                    weighted(ItemLibrary.kit_rune.helmet, 1f)
                    weighted(ItemLibrary.kit_rune.battleaxe, 1f)
                    weighted(drop(ItemLibrary.kit_rune.javelin, 4), 20f)
                    weighted(drop(ItemLibrary.kit_adamant.bolt, 2, 12), 6f)
                    weighted(drop(ItemLibrary.kit_blood.rune, 15), 19f)
                    weighted(drop(ItemLibrary.kit_soul.rune, 3), 5f)
                    // The coin item is fetched once and reused by the three coin entries, whose
                    // weights of 27, 14 and 1 make the 270-coin drop 27 times as heavy as the
                    // 990-coin one.
                    val coin = ItemLibrary.item_gold_coin.get()
                    weighted(drop(coin, 270), 27f)
                    weighted(drop(coin, 550), 14f)
                    weighted(drop(coin, 990), 1f)
                    weighted(ItemLibrary.kit_rune.limbs, 5f)
                    weighted(drop(ItemLibrary.kit_adamant.bar, 2), 3f)

                    /*
                     * Other
                     */
                    weighted("mob.rare", 2f)
                    // These entries take string keys written like the table keys set in this file,
                    // rather than items.
                    weighted("mob.gems", 3f)
                    DropTable(drops)
                }
            )
        }
    }

}
