/*
 * Defines the crawling hand monster in three stat tiers, registers it with a task, and builds two
 * drop tables for it. All three variants share one entity list and differ only in skill levels,
 * with constitution rising from 15 to 19. Each tier calls basicDrops with the same name, and both
 * tables below are registered under keys that begin with "mob.crawlingHand". The main table mixes
 * armour, rings, coins and a gem entry by relative weight.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills

class CrawlingHand : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin {
            // Fetched once, so all three variants point at the same entity type list.
            val entities = listOf(EntityLibrary.crawling_hand.entityType.get())

            set("crawlingHand1", MobVariants.Builder().apply {
                level(Skills.CONSTITUTION, 15)
                level(Skills.ATTACK, 7)
                level(Skills.STRENGTH, 3)
                level(Skills.DEFENCE, 3)
                basicDrops("crawlingHand")
            }.getVariant("crawlingHand1", entities))

            set("crawlingHand2", MobVariants.Builder().apply {
                level(Skills.CONSTITUTION, 16)
                level(Skills.ATTACK, 8)
                level(Skills.STRENGTH, 4)
                level(Skills.DEFENCE, 4)
                basicDrops("crawlingHand")
            }.getVariant("crawlingHand2", entities))

            set("crawlingHand3", MobVariants.Builder().apply {
                level(Skills.CONSTITUTION, 19)
                level(Skills.ATTACK, 11)
                level(Skills.STRENGTH, 7)
                level(Skills.DEFENCE, 7)
                basicDrops("crawlingHand")
            }.getVariant("crawlingHand3", entities))
        }

        addMonsterWithTask("crawlingHands", "Crawling Hands", 1.0, 7, getStack(ItemLibrary.kit_bronze.gauntlets), EntityLibrary.crawling_hand.entityType.get(), 5, listOf())

        DropTables.builtin {
            set("mob.crawlingHand100", DropTable(DropTables.Builder().apply {
                // This is the only entry in the table, so its weight of 1 competes with nothing.
                weighted(ItemLibrary.item_bones_small.get().getItem(4.5, EntityLibrary.crawling_hand.entityType.get()), 1F)
            }.drops))

            set("mob.crawlingHand", DropTable(DropTables.Builder().apply {
                // The weights pair by position with the first three kits of each list. Zip stops
                // at the shorter side, so a list with fewer kits adds fewer entries.
                val amounts = arrayOf(9F, 3F, 1F)

                for (item in amounts zip ItemLibrary.metalKits.take(3)) {
                    weighted(item.second.gauntlets, item.first)
                }

                for (item in amounts zip ItemLibrary.gemKits.take(3)) {
                    weighted(item.second.gloves, item.first)
                }

                for (item in amounts zip ItemLibrary.leatherKits.take(3)) {
                    weighted(item.second.vambrace, item.first)
                }

                // Each ring uses the gold kit and differs only by gem, with weights falling from 5
                // to 1.
                val ring = ItemLibrary.item_ring.get()

                weighted(ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_opal), 5F)
                weighted(ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_jade), 4F)
                weighted(ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_topaz), 3F)
                weighted(ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_sapphire), 2F)
                weighted(ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_emerald), 1F)

                // With full kit lists the weights total 13 + 13 + 13 + 15 + 72 + 2 = 128, so coins
                // take 72 of 128.
                weighted(ItemLibrary.item_gold_coin.get().drop(5, 8), 72F)
                // Named by key rather than by item, unlike the other entries.
                weighted("mob.gems", 2F)

            }.drops))
        }
    }
}
