/*
 * Registers black dragon content when setup runs. Inside one MobVariants.builtin block it adds a
 * baby variant and an adult entity type for the black chromatic family. It then calls dragonTask
 * with that family and black dragonhide. Finally it opens DropTables.builtin to add the family's
 * shared drops plus three named weighted tables. The same family value feeds every step, so
 * swapping it moves all of them together. Named tables refer to one another by string, as the
 * brutal table does with its unique sub-table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.asd
import com.teltavel.rsmc.plugins.builtin.mobs.babyDragon
import com.teltavel.rsmc.plugins.builtin.mobs.dragonFamilyDrops
import com.teltavel.rsmc.plugins.builtin.mobs.dragonTask
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.skill.Skills

class BlackDragon: BuiltinPlugin {
    override fun setup() {
        // Held once so the variants, the task and the family drops all use one family value.
        val family = EntityLibrary.ChromaticDragons.black
        MobVariants.builtin {
            // Create the variant that spawns a baby version of the dragon
            babyDragon(family, 70)

            // Create the adult dragon variant
            family.adult.entityType {
                // asd and the level values below are set on the adult's entity type only; the baby
                // variant above gets none of these calls here.
                asd(200)
                level(Skills.CONSTITUTION, 190)
                level(Skills.MAGIC, 100)
                setDragon("black")
            }
        }
        // Called outside the MobVariants block, with the same hide item that dragonFamilyDrops
        // receives below.
        dragonTask(family, ItemLibrary.black_dragonhide, 227, 80)
        DropTables.builtin {
            dragonFamilyDrops(family, ItemLibrary.black_dragonhide)
            "mob.blackDragon" {
                weighted(ItemLibrary.kit_mithril.greatsword, 4f)
                weighted(ItemLibrary.kit_mithril.hatchet, 3f)
                weighted(ItemLibrary.kit_mithril.battleaxe, 3f)
                weighted(ItemLibrary.kit_mithril.shield, 1f)
                weighted(ItemLibrary.kit_adamant.chestplate, 1f)
                weighted((drop(ItemLibrary.kit_rune.throwing_knife, 2)), 3f)
                weighted(ItemLibrary.kit_rune.sword, 1f)
                weighted((drop(ItemLibrary.kit_adamant.javelin, 30)), 20f)
                weighted((drop(ItemLibrary.kit_adamant.dart, 16)), 7f)
                weighted((drop(ItemLibrary.kit_fire.rune, 50)), 8f)
                weighted((drop(ItemLibrary.kit_law.rune, 10)), 5f)
                weighted((drop(ItemLibrary.kit_blood.rune, 15)), 3f)
                weighted((drop(ItemLibrary.kit_death.rune, 75)), 1f)
                // A string entry names another table instead of an item, so this slot hands off to
                // mob.grimyHerbs with weight 2.
                weighted("mob.grimyHerbs", 2f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 196), 40f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 330), 10f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 690), 1f)
                weighted((drop(ItemLibrary.kit_dragon.javelin_head, 10)), 6f)
                weighted(ItemLibrary.kit_adamant.bar, 1f)
                weighted("mob.rare", 5f)
            }
            "mob.brutalBlackDragonUnique" {
                weighted(ItemLibrary.kit_dragon.platelegs, 1f)
                weighted(ItemLibrary.kit_dragon.plateskirt, 1f)
                weighted(ItemLibrary.kit_dragon.claw, 1f)
                weighted(ItemLibrary.kit_dragonstone.uncut_gem, 1f)
            }
            "mob.brutalBlackDragon" {
                weighted("mob.brutalBlackDragonUnique", 1f)
                weighted(ItemLibrary.kit_rune.claw, 10f)
                weighted(ItemLibrary.kit_rune.platelegs, 7f)
                weighted((drop(ItemLibrary.kit_rune.full_helmet, 2)), 6f)
                weighted((drop(ItemLibrary.kit_rune.dart, 20)), 5f)
                weighted(ItemLibrary.kit_rune.sword, 5f)
                // Given two amounts, 25 and 30, where most drop calls take one; the coin entry
                // with 540 and 929 does the same.
                weighted((drop(ItemLibrary.kit_rune.throwing_knife, 25, 30)), 4f)
                weighted(ItemLibrary.kit_rune.chestplate, 1f)
                weighted((drop(ItemLibrary.kit_rune.javelin, 50)), 8f)
                weighted((drop(ItemLibrary.kit_rune.arrow, 75)), 7f)
                weighted(ItemLibrary.black_dragonhide.chest, 2f)
                weighted(ItemLibrary.black_dragonhide.vambrace, 1f)
                weighted(ItemLibrary.kit_dragon.helmet, 1f)
                weighted(ItemLibrary.kit_dragon.dagger, 1f)
                weighted(ItemLibrary.kit_dragon.sword, 1f)
                weighted((drop(ItemLibrary.kit_dragon.dart_tip, 40)), 3f)
                weighted((drop(ItemLibrary.kit_dragon.arrowhead, 40)), 2f)
                weighted((drop(ItemLibrary.kit_dragon.javelin_head, 40)), 2f)
                weighted((drop(ItemLibrary.kit_blood.rune, 50)), 8f)
                weighted((drop(ItemLibrary.kit_soul.rune, 50)), 8f)
                weighted((drop(ItemLibrary.kit_death.rune, 75)), 7f)
                weighted((drop(ItemLibrary.kit_law.rune, 75)), 7f)
                // Built directly as a DropNote from kit_ore_rune's item stack with 3, instead of
                // through drop.
                weighted(DropNote(ItemLibrary.kit_ore_rune.item.stack, 3), 2f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 370), 11f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 540, 929), 1f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 2200), 4f)
                weighted(drop(ItemLibrary.kit_shark.cooked, 2), 8f)
                weighted("mob.rare", 2f)
                weighted("mob.gems", 3f)
            }
        }
    }
}
