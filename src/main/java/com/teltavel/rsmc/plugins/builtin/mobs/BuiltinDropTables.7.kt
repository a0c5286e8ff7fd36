package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

object BuiltinDropTables : BuiltinPlugin {

    private fun DropTables.skeleton() {
        // "key" { ... } builds a drop table and stores it under that key
        "mob.skeleton100" {
            // The only entry has weight 1, so it is picked whenever this table rolls, whatever
            // that weight is.
            ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20524_).weighted(1f)
        }

        "mob.skeleton" {
            // Weights in this table add up to 256 (arrows 18, runes 21, herbs 41, coins 145, gear
            // 22, the rest 9), so changing one shifts every other entry's share.
            ItemLibrary.kit_bronze.arrow.drop(2, 5).weighted(11f)

            ItemLibrary.kit_iron.arrow.drop(12).weighted(6f)
            ItemLibrary.kit_steel.arrow.drop(1).weighted(1f)

            // maybe runes
            ItemLibrary.kit_air.rune.drop(12, 15).weighted(5f)
            ItemLibrary.kit_water.rune.drop(9).weighted(3f)
            ItemLibrary.kit_earth.rune.drop(3).weighted(2f)
            ItemLibrary.kit_fire.rune.drop(3).weighted(2f)
            ItemLibrary.kit_chaos.rune.drop(3, 5).weighted(5f)
            ItemLibrary.kit_cosmic.rune.drop(2).weighted(1f)
            ItemLibrary.kit_nature.rune.drop(3).weighted(1f)
            ItemLibrary.kit_law.rune.drop(2).weighted(2f)

            // herbs
            "mob.grimyHerbs".weighted(41f)

            // some coins
            ItemLibrary.item_gold_coin.get().drop(1, 65).weighted(145f)

            // iron gear
            ItemLibrary.kit_iron.dagger.weighted(6f)
            ItemLibrary.kit_iron.sword.weighted(4f)
            ItemLibrary.kit_iron.hatchet.weighted(2f)
            ItemLibrary.kit_iron.scimitar.weighted(1f)
            ItemLibrary.kit_iron.helmet.weighted(6f)
            ItemLibrary.kit_fire.talisman.weighted(2f)
            ItemLibrary.kit_ore_iron.item.weighted(1f)

            Items.f_42405_.weighted(1f)
            ItemLibrary.kit_bronze.bar.weighted(5f)
            "mob.gems".weighted(3f)
        }
    }

    private fun DropTables.slime() {
        "mob.slime100" {
            Items.f_42518_.drop(1, 6).weighted(1f)
        }

        "mob.slime" {
            // Weights here add up to 128, so coins at 89 take about 70% of rolls.
            ItemLibrary.kit_iron.sword.weighted(7f)
            ItemLibrary.kit_bronze.hatchet.weighted(3f)

            ItemLibrary.kit_iron.shield.weighted(2f)
            ItemLibrary.kit_bronze.full_helmet.weighted(1f)
            ItemLibrary.kit_iron.boots.weighted(1f)

            ItemLibrary.kit_water.rune.drop(15).weighted(5f)
            ItemLibrary.kit_earth.rune.drop(5).weighted(3f)

            ItemLibrary.item_gold_coin.get().drop(1, 46).weighted(89f)

            Items.f_42000_.weighted(11f)
            ItemLibrary.kit_gold.bar.weighted(2f)
            "mob.gems".weighted(4f)
        }
    }

    private fun DropTables.spider() {
        "mob.spider100" {
            // Both drops sit in one entry, so they always come together.
            listOf(Items.f_42401_.drop(1, 3), Items.f_42591_.drop()).weighted(1f)
        }
    }

    private fun DropTables.zombie() {
        "mob.zombie100" {
            // As in the spider table, the two drops share one entry and are given together.
            listOf(
                ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20501_).drop(),
                Items.f_42583_.drop()
            ).weighted(1f)
        }

        "mob.zombie" {
            // weapons & armour
            ItemLibrary.kit_bronze.helmet.weighted(4f)

            // Weights in this table add up to 256 (gear 12, arrows 16, runes 23, herbs 55, coins
            // 143, the rest 7), so coins take about 56% of rolls.
            ItemLibrary.kit_iron.mace.weighted(3f)
            ItemLibrary.kit_iron.dagger.weighted(2f)
            ItemLibrary.kit_bronze.sword.weighted(1f)
            ItemLibrary.kit_bronze.shield.weighted(1f)
            ItemLibrary.kit_iron.hatchet.weighted(1f)

            // arrows
            ItemLibrary.kit_iron.arrow.drop(5, 8).weighted(11f)
            ItemLibrary.kit_steel.arrow.drop(5).weighted(2f)
            ItemLibrary.kit_mithril.arrow.drop(1).weighted(3f)

            // runes
            ItemLibrary.kit_air.rune.drop(4, 13).weighted(7f)
            ItemLibrary.kit_body.rune.drop(3, 6).weighted(7f)
            ItemLibrary.kit_chaos.rune.drop(4).weighted(1f)
            ItemLibrary.kit_cosmic.rune.drop(2).weighted(1f)
            ItemLibrary.kit_fire.rune.drop(7).weighted(1f)
            ItemLibrary.kit_mind.rune.drop(5).weighted(5f)
            ItemLibrary.kit_nature.rune.drop(6).weighted(1f)

            // herbs
            "mob.grimyHerbs".weighted(55f)

            // coins
            ItemLibrary.item_gold_coin.get().drop(1, 35).weighted(143f)

            Items.f_42409_.weighted(2f)

            // ores
            ItemLibrary.kit_ore_copper.item.weighted(2f)
            ItemLibrary.kit_ore_tin.item.weighted(2f)

            "mob.gems".weighted(1f)
        }
    }
}
