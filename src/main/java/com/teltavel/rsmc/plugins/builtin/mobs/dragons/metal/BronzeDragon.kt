/*
 * Registers the bronze dragon's data when the plugin is set up: a mob variant with its stats, a
 * slayer task and two drop tables. Each registration happens inside a builtin block on its
 * registry and is stored under a string key. The variant and the task both resolve the same bronze
 * entity type from EntityLibrary, so they refer to one mob.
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

class BronzeDragon : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin {
            val dragonType = EntityLibrary.MetalDragons.bronze.entityType
            // The variant's key comes from the entity type's id. The same name is passed again to
            // getVariant so that the key and the variant match.
            val dragonName = dragonType.id.m_135815_()
            set(dragonName, MobVariants.Builder().apply {
                asd(112)
                level(Skills.CONSTITUTION, 122)
                level(Skills.MAGIC, 100)
                metalDragonBonuses()
                setDragon("bronze")
            }.getVariant(dragonName, listOf(dragonType.get())))
        }
        // The task lists only the bronze dragon entity type as its target and uses a bronze bar
        // stack as its item.
        SlayerTasks.builtin {
            set("bronzeDragons", SlayerTask.singleRating(
                "Bronze Dragons",
                0.5,
                131,
                ItemLibrary.kit_bronze.bar.getStack(),
                listOf(EntityLibrary.MetalDragons.bronze.entityType.get()),
                listOf(Combat(75))
            ))
        }
        DropTables.builtin {
            // Always dropped: large bones and bronze bars
            set("mob.bronzeDragon100", DropTable(DropTables.Builder().apply {
                // The two drops form a single list entry with weight 1, so they come as a pair
                // rather than competing as separate entries.
                listOf(
                    ItemLibrary.item_bones_large.get().getItem(72.0, EntityLibrary.MetalDragons.bronze.entityType.get()).drop(),
                    ItemLibrary.kit_bronze.bar.drop(5)
                ).weighted(1f)
            }.drops))

            set("mob.bronzeDragon", DropTable(DropTables.Builder().apply {
                // All weights in this table add up to 128.125. The dragon platelegs and plateskirt
                // each weigh 1/16, sixteen times less than any weight-1 entry. The string entries
                // "mob.rare" and "mob.gems" use the same key form as the tables set here.
                ItemLibrary.kit_dragon.platelegs.weighted(1f / 16f)
                ItemLibrary.kit_dragon.plateskirt.weighted(1f / 16f)
                ItemLibrary.kit_mithril.greatsword.weighted(4f)
                ItemLibrary.kit_mithril.hatchet.weighted(3f)
                ItemLibrary.kit_mithril.battleaxe.weighted(3f)
                ItemLibrary.kit_mithril.shield.weighted(1f)
                ItemLibrary.kit_adamant.dart.drop(16).weighted(7f)
                ItemLibrary.kit_adamant.chestplate.weighted(1f)
                ItemLibrary.kit_rune.throwing_knife.drop(2).weighted(3f)
                ItemLibrary.kit_rune.sword.weighted(1f)
                ItemLibrary.kit_adamant.javelin.drop(30).weighted(20f)
                ItemLibrary.kit_mithril.bolt.drop(2, 12).weighted(6f)
                ItemLibrary.kit_fire.rune.drop(50).weighted(8f)
                ItemLibrary.kit_law.rune.drop(10).weighted(5f)
                ItemLibrary.kit_blood.rune.drop(15).weighted(3f)
                ItemLibrary.kit_death.rune.drop(25).weighted(1f)
                // The coin item is fetched once and used for three tiers. The smaller amounts get
                // the larger weights: 196 at 40, 330 at 10 and 690 at 1.
                val goldCoin = ItemLibrary.item_gold_coin.get()
                goldCoin.drop(196).weighted(40f)
                goldCoin.drop(330).weighted(10f)
                goldCoin.drop(690).weighted(1f)
                ItemLibrary.kit_adamant.bar.weighted(3f)
                // Cooked swordfish is entered twice, as a stack of 2 with weight 2 and as a single
                // with weight 1, so it has two separate entries.
                ItemLibrary.kit_swordfish.cooked.drop(2).weighted(2f)
                ItemLibrary.kit_swordfish.cooked.weighted(1f)
                "mob.rare".weighted(1f)
                "mob.gems".weighted(4f)
            }.drops))
        }
    }
}
