/*
 * Registers the mithril dragon's built-in data in three independent blocks: its mob variant stats,
 * a slayer task, and two string-keyed drop tables. Each block runs inside a registry's builtin
 * scope during setup, and all three refer to the same EntityLibrary.MetalDragons.mithril entity
 * type. Drop entries are added by passing weighted an item, a stack, a list of stacks or a table
 * key, together with a float weight.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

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

class MithrilDragon: BuiltinPlugin {
    override fun setup() {

        MobVariants.builtin {
            // The stats and dragon settings are applied inside this entity type's block, so they
            // attach to this variant only.
            EntityLibrary.MetalDragons.mithril.entityType {
                asd(268)
                level(Skills.CONSTITUTION, 254)
                level(Skills.MAGIC, 168)
                metalDragonBonuses()
                setDragon("mithril")
            }
        }

        // The task is stored under the key "mithrilDragons", and its target list holds only the
        // mithril dragon entity type.
        SlayerTasks.builtin {
            set("mithrilDragons", SlayerTask.singleRating(
                "Mithril Dragons",
                0.25,
                304,
                ItemLibrary.kit_mithril.bar.getStack(),
                listOf(EntityLibrary.MetalDragons.mithril.entityType.get()),
                listOf(Combat(100))
            ))
        }

        DropTables.builtin {
            "mob.mithrilDragon100" {
                // Both stacks share one list under a single weight of 1.0, so they form one entry
                // rather than two.
                weighted(
                    listOf(
                        ItemLibrary.item_bones_large.get().getItem(72.0, EntityLibrary.MetalDragons.mithril.entityType.get()).drop(),
                        ItemLibrary.kit_mithril.bar.drop(3)
                    ),
                    1.0f
                )
            }

            "mob.mithrilDragon" {
                // The weights in this table sum to 135 plus 1/256.
                with(ItemLibrary) {
                    // Inside this nested scope, unqualified names such as battleaxe and dart
                    // resolve to kit_rune members first, which is why later entries spell out
                    // kit_rune.
                    with(kit_rune) {
                        weighted(
                            battleaxe,
                            8.0f
                        )
                        dart.drop(14).weighted(7.0f)
                        throwing_knife.drop(8).weighted(3.0f)
                        weighted(
                            mace,
                            3.0f
                        )
                        weighted(
                            claw,
                            2.0f
                        )
                        weighted(
                            full_helmet,
                            1.0f
                        )
                    }
                    // 1.0f / 256.0f evaluates to 0.00390625, the smallest weight in the table.
                    weighted(
                        kit_dragon.full_helmet,
                        1.0f / 256.0f
                    )
                    kit_blood.rune.drop(27).weighted(19.0f)
                    kit_rune.javelin.drop(8).weighted(14.0f)
                    kit_rune.bolt.drop(10, 21).weighted(6.0f)
                    kit_soul.rune.drop(10).weighted(5.0f)
                    kit_rune.arrow.drop(8).weighted(3.0f)
                    weighted(
                        kit_shark.cooked,
                        6.0f
                    )
                    // This list pairs one cooked shark with one rune battleaxe under a shared
                    // weight of 4.0, separate from the battleaxe's own entry of 8.0.
                    weighted(
                        listOf(
                            kit_shark.cooked.drop(),
                            kit_rune.battleaxe.drop()
                        ),
                        4.0f
                    )
                    kit_shark.cooked.drop(6).weighted(2.0f)
                    item_gold_coin.get().drop(600).weighted(20.0f)
                    kit_dragon.javelin_head.drop(15).weighted(9.0f)
                    weighted(
                        kit_rune.limbs,
                        10.0f
                    )
                    weighted(
                        item_bones_medium.get().getItem(25.0, "Chewed"),
                        3.0f
                    )
                    kit_rune.bar.drop(2).weighted(3.0f)
                    // This entry and the next pass table keys as strings instead of items.
                    weighted(
                        "mob.rare",
                        3.0f
                    )
                    weighted(
                        "mob.gems",
                        4.0f
                    )
                }
            }
        }
    }
}
