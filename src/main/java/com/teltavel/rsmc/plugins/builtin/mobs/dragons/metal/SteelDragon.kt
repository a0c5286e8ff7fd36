/*
 * Registers a steel dragon with the builtin registries when setup runs. The steel metal dragon
 * entity type gets its levels, metal dragon bonuses and dragon setup. A slayer task names that
 * same entity type as its target, and two drop tables are keyed by string. The task and the first
 * drop table read the entity type through get(), so they refer to the type configured in the first
 * block.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.stack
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

class SteelDragon: BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin {
            EntityLibrary.MetalDragons.steel.entityType {
                asd(215)
                level(Skills.CONSTITUTION, 210)
                level(Skills.MAGIC, 100)
                metalDragonBonuses()
                setDragon("steel")
            }
        }

        SlayerTasks.builtin {
            set("steelDragons", SlayerTask.singleRating(
                "Steel Dragons",
                0.5,
                246,
                ItemLibrary.kit_steel.bar.stack,
                listOf(EntityLibrary.MetalDragons.steel.entityType.get()),
                listOf(Combat(85))
            ))
        }

        DropTables.builtin {
            "mob.steelDragon100" {
                // Both drops sit in one weighted entry of weight 1F, which is the only entry in
                // this table.
                weighted(listOf(
                    drop(ItemLibrary.item_bones_large.get().getItem(72.0, EntityLibrary.MetalDragons.steel.entityType.get())),
                    drop( ItemLibrary.kit_steel.bar, 5)
                ), 1F)
            }

            "mob.steelDragon" {
                // with makes ItemLibrary the receiver, so kit names resolve without a prefix.
                with(ItemLibrary) {
                    weighted(kit_dragon.platelegs, 0.25F)
                    weighted(kit_dragon.plateskirt, 0.25F)
                    weighted(kit_adamant.shield, 2F)

                    // apply makes kit_rune the receiver, so dart, mace and the rest are its
                    // members.
                    kit_rune.apply {
                        weighted(drop(dart, 12), 7F)
                        weighted(mace, 4F)
                        weighted(drop(throwing_knife, 7), 3F)
                        weighted(hatchet, 2F)
                        weighted(full_helmet, 1F)
                    }
                    weighted(drop(kit_rune.javelin, 7), 20F)
                    weighted(drop(kit_rune.bolt, 2, 12), 6F)
                    weighted(drop(kit_blood.rune, 20), 19F)
                    weighted(drop(kit_soul.rune, 5), 5F)
                    // Gold coins get two entries with different amounts, and together they weigh
                    // 43 of the table's 136.5 total weight.
                    item_gold_coin.get().apply {
                        weighted(drop(this, 470), 33F)
                        weighted(drop(this, 650), 10F)
                    }
                    weighted(kit_rune.limbs, 8F)
                    weighted(drop(kit_dragon.javelin_head, 12), 5F)
                    weighted(kit_rune.bar, 3F)
                }

                // These take a table key string, the same form used to name the two tables above.
                weighted("mob.rare", 4F)
                weighted("mob.gems", 4F)
            }
        }
    }
}
