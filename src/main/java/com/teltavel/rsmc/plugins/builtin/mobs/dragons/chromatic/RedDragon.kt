/*
 * Registers the red chromatic dragon family when the plugin is set up: a baby mob variant, an
 * adult variant, a dragon task and two named drop tables. Setup runs three blocks in order, which
 * are the mob variants, then the task, then the drop tables. Every step reads the same family
 * entry and the red dragonhide item, so the variants, task and drops all point at one entity set.
 * Each drop table is built by adding weighted entries to a builder and then wrapping its drops in
 * a DropTable.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.asd
import com.teltavel.rsmc.plugins.builtin.mobs.babyDragon
import com.teltavel.rsmc.plugins.builtin.mobs.dragonFamilyDrops
import com.teltavel.rsmc.plugins.builtin.mobs.dragonTask
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Items

class RedDragon : BuiltinPlugin {
    override fun setup() {
        // The family is fetched once and reused by the baby variant, the adult variant, the task
        // and the family drops, so all of them refer to the same entity entry.
        val family = EntityLibrary.ChromaticDragons.red;
        MobVariants.builtin {
            babyDragon(family, 60)

            // The value from adultType.id.m_135815_() is used both as the registry key and as the
            // id passed to getVariant, so the two stay the same.
            val adultType = family.adult.entityType
            set(adultType.id.m_135815_(), MobVariants.Builder().apply {
                // The builder is filled with asd 130, Constitution 140, Magic 130 and the "red"
                // dragon marker, and getVariant then binds the result to the adult entity type
                // alone.
                asd(130)
                level(Skills.CONSTITUTION, 140)
                level(Skills.MAGIC, 130)
                setDragon("red")
            }.getVariant(adultType.id.m_135815_(), listOf(adultType.get())))
        }
        dragonTask(family, ItemLibrary.red_dragonhide, 152, 68)
        DropTables.builtin {
            // The shared family drops use the same hide item as the task, and are added in the
            // same block before the two named tables.
            dragonFamilyDrops(family, ItemLibrary.red_dragonhide)
            set("mob.redDragon", DropTable(DropTables.Builder().apply {
                with(ItemLibrary) {
                    weighted(kit_mithril.greatsword, 4f)
                    weighted(kit_mithril.hatchet, 3f)
                    weighted(kit_mithril.battleaxe, 3f)
                    weighted(drop(kit_mithril.javelin, 20), 1f)
                    weighted(kit_mithril.shield, 1f)

                    weighted(kit_adamant.chestplate, 1f)

                    weighted(drop(kit_rune.dart, 8), 3f)
                    weighted(kit_rune.sword, 1f)

                    weighted(drop(kit_rune.arrow, 4), 8f)
                    weighted(drop(kit_law.rune, 4), 5f)
                    weighted(drop(kit_blood.rune, 2), 4f)
                    weighted(drop(kit_death.rune, 5), 3f)
                    weighted("mob.grimyHerbs", 2f)

                    // Four coin entries differ only in amount. Their weights are 40 + 29 + 10 + 1
                    // = 80, out of 138 summed across this whole table.
                    weighted(drop(item_gold_coin.get(), 196), 40f)
                    weighted(drop(item_gold_coin.get(), 66), 29f)
                    weighted(drop(item_gold_coin.get(), 330), 10f)
                    weighted(drop(item_gold_coin.get(), 690), 1f)

                    weighted(drop(kit_dragon.javelin_head, 10), 10f)
                    weighted(drop(Items.f_42502_, 3), 3f)
                    weighted(kit_adamant.bar, 1f)
                    weighted("mob.gems", 5f)
                }
            }.drops))
            set("mob.brutalRedDragon", DropTable(DropTables.Builder().apply {
                with(ItemLibrary) {
                    weighted(kit_rune.scimitar, 10f)
                    weighted(kit_rune.sword, 5f)
                    weighted(kit_rune.full_helmet, 2f)
                    weighted(kit_rune.chestplate, 1f)

                    weighted(kit_adamant.platelegs, 3.5f)
                    weighted(kit_adamant.plateskirt, 3.5f)
                    weighted(kit_adamant.full_helmet, 5f)

                    weighted(red_dragonhide.chest, 2f)
                    weighted(red_dragonhide.vambrace, 1f)

                    weighted(kit_dragon.dagger, 1f)
                    weighted(kit_dragon.sword, 1f)
                    weighted(kit_dragon.helmet, 1f)

                    weighted(drop(kit_death.rune, 25), 8f)
                    weighted(drop(kit_rune.javelin, 30), 8f)
                    weighted(drop(kit_air.rune, 105), 7f)
                    weighted(drop(kit_blood.rune, 12), 7f)
                    weighted(drop(kit_law.rune, 25), 7f)
                    weighted(drop(kit_rune.arrow, 25), 7f)
                    weighted(drop(kit_adamant.dart, 20), 5f)
                    // This is the only entry here given two counts, 10 and 15, rather than one.
                    weighted(drop(kit_rune.throwing_knife, 10, 15), 4f)
                    // DropNote wraps a stack taken from getStack together with a count, instead of
                    // using drop. The rune ore entry below is built the same way.
                    weighted(DropNote(kit_whiteberry.harvest.getStack(), 5), 4f)
                    weighted(drop(kit_dragon.dart_tip, 8), 3f)
                    weighted(drop(kit_dragon.arrowhead, 8), 2f)
                    weighted(drop(kit_dragon.javelin_head, 25), 2f)
                    weighted(DropNote(kit_ore_rune.item.getStack(), 2), 2f)
                    // The two coin entries weigh 12 + 8 = 20 of the 127 summed across the brutal
                    // table.
                    weighted(drop(item_gold_coin.get(), 670), 12f)
                    weighted(drop(item_gold_coin.get(), 1200), 8f)
                    weighted("mob.rare", 2f)
                    weighted("mob.gems", 3f)
                }
            }.drops))
        }
    }
}
