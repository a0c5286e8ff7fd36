/*
 * Registers the blue chromatic dragon's baby and adult mob variants, a dragon task tied to blue
 * dragonhide, and two named weighted drop tables. setup runs three builtin registration blocks in
 * order. All three read the same family object from EntityLibrary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.babyDragon
import com.teltavel.rsmc.plugins.builtin.mobs.asd
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.plugins.builtin.mobs.dragonTask
import com.teltavel.rsmc.plugins.builtin.mobs.dragonFamilyDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.skill.Skills

class BlueDragon: BuiltinPlugin {
    override fun setup() {
        // One family value feeds the variants, the task and the family drops, so all of them point
        // at the same blue dragon entities.
        val family = EntityLibrary.ChromaticDragons.blue

        MobVariants.builtin {
            // The baby variant is registered from the family with the single number 50, separately
            // from the adult block below.
            babyDragon(family, 50)

            // Adult stats are set inside the entity type block: Constitution 105 and Magic 95,
            // with the dragon tag "blue".
            family.adult.entityType {
                asd(95)
                level(Skills.CONSTITUTION, 105)
                level(Skills.MAGIC, 95)
                setDragon("blue")
            }
        }

        dragonTask(family, ItemLibrary.blue_dragonhide, 111, 65)

        DropTables.builtin {
            // The shared family drops are registered from the hide item, alongside the two named
            // tables declared below.
            dragonFamilyDrops(family, ItemLibrary.blue_dragonhide)

            "mob.blueDragon" {
                // Weights are relative and add up to 128 across this table, so a weight of 2 is
                // 2/128 of the total.
                weighted(ItemLibrary.kit_steel.platelegs, 2f)
                weighted(ItemLibrary.kit_steel.plateskirt, 2f)
                weighted(ItemLibrary.kit_steel.battleaxe, 3f)

                weighted(ItemLibrary.kit_mithril.hatchet, 3f)
                weighted(ItemLibrary.kit_mithril.sword, 2f)
                weighted(ItemLibrary.kit_mithril.shield, 1f)

                weighted(ItemLibrary.kit_adamant.full_helmet, 1f)
                weighted(ItemLibrary.kit_rune.dagger, 1f)

                // drop pairs an item with a count, so this entry gives 75 water runes at weight 8,
                // which is one sixteenth of the 128 total.
                weighted(drop(ItemLibrary.kit_water.rune, 75), 8f)
                weighted(drop(ItemLibrary.kit_nature.rune, 15), 5f)
                weighted(drop(ItemLibrary.kit_law.rune, 3), 3f)
                weighted(drop(ItemLibrary.kit_fire.rune, 37), 1f)

                // A string entry uses the same key form as the table names here and is weighted
                // like any item entry.
                weighted("mob.grimyHerbs", 15f)

                // The coin entries split over five amounts: 29+25+10+5+1 gives a combined weight
                // of 70, more than half of 128.
                weighted(drop(ItemLibrary.item_gold_coin.get(), 44), 29f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 132), 25f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 200), 10f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 11), 5f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 440), 1f)

                weighted(ItemLibrary.kit_bass.cooked, 3f)
                weighted(ItemLibrary.kit_ore_adamant.item, 3f)
                weighted("mob.gems", 5f)
            }

            "mob.brutalBlueDragon" {
                // This table's weights also total 128, so the scimitar's weight of 10 is 10/128 of
                // the total.
                weighted(ItemLibrary.kit_adamant.scimitar, 10f)

                weighted(ItemLibrary.kit_adamant.platelegs, 3.5f)
                weighted(ItemLibrary.kit_adamant.plateskirt, 3.5f)

                weighted(ItemLibrary.kit_mithril.full_helmet, 5f)

                weighted(ItemLibrary.kit_rune.sword, 5f)
                weighted(ItemLibrary.kit_rune.full_helmet, 1f)
                weighted(ItemLibrary.kit_rune.chestplate, 1f)
                weighted(ItemLibrary.blue_dragonhide.chest, 2f)
                weighted(ItemLibrary.blue_dragonhide.vambrace, 1f)

                weighted(ItemLibrary.kit_dragon.dagger, 1f)
                weighted(ItemLibrary.kit_dragon.sword, 1f)
                weighted(ItemLibrary.kit_dragon.helmet, 1f)

                weighted(drop(ItemLibrary.kit_chaos.rune, 18), 8f)
                weighted(drop(ItemLibrary.kit_death.rune, 11), 8f)

                weighted(drop(ItemLibrary.kit_rune.javelin, 20), 8f)

                weighted(drop(ItemLibrary.kit_air.rune, 50), 7f)
                weighted(drop(ItemLibrary.kit_law.rune, 15), 7f)

                weighted(drop(ItemLibrary.kit_rune.arrow, 15), 7f)
                weighted(drop(ItemLibrary.kit_adamant.dart, 10), 5f)
                weighted(drop(ItemLibrary.kit_rune.throwing_knife, 5), 4f)
                weighted(drop(ItemLibrary.kit_dragon.dart_tip, 5), 3f)

                weighted(drop(ItemLibrary.kit_dragon.arrowhead, 5), 2f)
                weighted(drop(ItemLibrary.kit_dragon.javelin_head, 12), 1f)

                // The rune ore entry is built as a DropNote over a stack with count 1, not through
                // drop.
                weighted(DropNote(ItemLibrary.kit_ore_rune.item.getStack(), 1), 2f)

                // The three coin amounts here have a combined weight of 11+8+4 = 23 out of 128.
                weighted(drop(ItemLibrary.item_gold_coin.get(), 370), 11f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 440), 8f)
                weighted(drop(ItemLibrary.item_gold_coin.get(), 1600), 4f)

                weighted("mob.rare", 4f)
                weighted("mob.gems", 4f)
            }
        }
    }

}
