/*
 * Registers the green chromatic dragon's mob variants, dragon task and drop tables when the
 * plugin's setup runs. One green dragon entry is fetched first and passed to every registration,
 * so all of them describe the same dragon. Inside MobVariants builtin it adds a level 40 baby
 * variant and an adult variant built with a Builder, registered under a name taken from the adult
 * entity type's id. Inside DropTables builtin it adds the shared dragon family drops and builds
 * two weighted tables, a regular one and a brutal one, which are stored under the keys
 * mob.greenDragon and mob.greenDragonBrutal.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTable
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

class GreenDragon: BuiltinPlugin {
    @Suppress("UNUSED")
    override fun setup() {
        // This entry carries both the adult entity type and the baby, and it is the single source
        // for the variants, the task and the family drops below.
        val green = EntityLibrary.ChromaticDragons.green

        MobVariants builtin {
            // Level 40 baby dragon
            babyDragon(green, 40)

            // Adult green dragon, keyed by the entity type's registry path
            val registry = green.adult.entityType
            // The same name is used as the key passed to set and as the name passed to getVariant,
            // so the stored key and the variant's own name match.
            val name = registry.id.m_135815_()
            set(name, MobVariants.Builder().apply {
                // The Builder is configured entirely through apply before getVariant is called, so
                // every setting must appear inside this block to reach the variant.
                asd(68)
                level(Skills.CONSTITUTION, 75)
                level(Skills.MAGIC, 68)
                setDragon("green")
            }.getVariant(name, listOf(registry.get())))
        }

        // Dragon task
        dragonTask(green, ItemLibrary.green_dragonhide, 79, 52)

        DropTables builtin {
            // This adds the family drops directly into the registry, separately from the two
            // tables built after it.
            dragonFamilyDrops(green, ItemLibrary.green_dragonhide)

            // Green drop table
            val regular = DropTables
                .Builder()
                .apply {
                    // The weights in this table add up to 128, and the five gold coin entries
                    // together carry 70 of them.
                    weighted(ItemLibrary.kit_steel.platelegs, 2.0f)
                    weighted(ItemLibrary.kit_steel.plateskirt, 2.0f)
                    weighted(ItemLibrary.kit_steel.battleaxe, 3.0f)
                    weighted(ItemLibrary.kit_mithril.hatchet, 3.0f)
                    weighted(ItemLibrary.kit_mithril.sword, 2.0f)
                    weighted(ItemLibrary.kit_mithril.shield, 1.0f)
                    weighted(ItemLibrary.kit_adamant.full_helmet, 1.0f)
                    weighted(ItemLibrary.kit_rune.dagger, 1.0f)
                    // drop pairs an item with a quantity, here 75 water runes, and the resulting
                    // drop is then given its weight.
                    weighted(drop(ItemLibrary.kit_water.rune, 75), 8.0f)
                    weighted(drop(ItemLibrary.kit_nature.rune, 15), 5.0f)
                    weighted(drop(ItemLibrary.kit_law.rune, 3), 3.0f)
                    weighted(drop(ItemLibrary.kit_fire.rune, 37), 1.0f)
                    // A string key stands in this entry where an item would go; it is named in the
                    // same mob. style as the keys that set registers below.
                    weighted("mob.grimyHerbs", 15.0f)
                    // The coin item is resolved once and reused by all five coin entries that
                    // follow.
                    val coin = ItemLibrary.item_gold_coin.get()
                    weighted(drop(coin, 44), 29.0f)
                    weighted(drop(coin, 132), 25.0f)
                    weighted(drop(coin, 200), 10.0f)
                    weighted(drop(coin, 11), 5.0f)
                    weighted(drop(coin, 440), 1.0f)
                    weighted(ItemLibrary.kit_bass.cooked, 3.0f)
                    weighted(ItemLibrary.kit_ore_adamant.item, 3.0f)
                    weighted("mob.gems", 5.0f)
                }
                .drops

            // Green brutal drop table
            val brutal = DropTables
                .Builder()
                .apply {
                    // The brutal table's weights also add up to 128, with the 20 blood rune entry
                    // alone carrying 29 of them.
                    weighted(drop(ItemLibrary.kit_adamant.dart, 25), 5.0f)
                    weighted(ItemLibrary.kit_adamant.greatsword, 4.0f)
                    weighted(ItemLibrary.kit_adamant.throwing_knife, 3.0f)
                    weighted(ItemLibrary.kit_adamant.helmet, 3.0f)
                    weighted(ItemLibrary.kit_adamant.claw, 2.0f)
                    weighted(ItemLibrary.kit_adamant.chainmail, 1.0f)
                    weighted(ItemLibrary.kit_adamant.shield, 1.0f)
                    weighted(ItemLibrary.kit_adamant.platelegs, 0.5f)
                    weighted(ItemLibrary.kit_adamant.plateskirt, 0.5f)
                    weighted(ItemLibrary.kit_mithril.scimitar, 3.0f)
                    weighted(ItemLibrary.kit_rune.throwing_knife, 3.0f)
                    weighted(ItemLibrary.kit_rune.full_helmet, 1.0f)
                    weighted(ItemLibrary.kit_rune.chainmail, 1.0f)
                    weighted(drop(ItemLibrary.kit_blood.rune, 20), 29.0f)
                    weighted(drop(ItemLibrary.kit_earth.rune, 35), 4.0f)
                    weighted(drop(ItemLibrary.kit_fire.rune, 35), 4.0f)
                    weighted(drop(ItemLibrary.kit_water.rune, 37), 3.0f)
                    weighted(drop(ItemLibrary.kit_fire.rune, 37), 3.0f)
                    weighted(drop(ItemLibrary.kit_nature.rune, 17), 5.0f)
                    weighted(drop(ItemLibrary.kit_law.rune, 15), 3.0f)
                    weighted(drop(ItemLibrary.kit_adamant.arrow, 8), 3.0f)
                    weighted("mob.grimyHerbs", 15.0f)
                    weighted(drop(ItemLibrary.kit_dragon.javelin_head, 12), 10.0f)
                    // This entry wraps the mithril ore stack and the count 5 in a DropNote instead
                    // of using drop.
                    weighted(DropNote(ItemLibrary.kit_ore_mithril.item.stack, 5), 3.0f)
                    weighted(drop(ItemLibrary.item_gold_coin.get(), 242), 11.0f)
                    // This entry passes two amounts to drop, 800 and 1600, unlike the other
                    // entries, which pass a single amount.
                    weighted(drop(ItemLibrary.item_gold_coin.get(), 800, 1600), 2.0f)
                    weighted("mob.rare", 3.0f)
                    weighted("mob.gems", 2.0f)
                }
                .drops

            set("mob.greenDragon", DropTable(regular))
            set("mob.greenDragonBrutal", DropTable(brutal))
        }
    }
}
