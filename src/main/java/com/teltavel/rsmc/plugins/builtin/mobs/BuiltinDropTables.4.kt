package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

/**
 * Each mob gets two tables. The "100" key's lone entry always drops, and the plain key holds the
 * weighted loot.
 */
class BuiltinDropTables : BuiltinPlugin {

    private fun enderDragon(tables: DropTables) {
        // Single-entry table: always dropped
        tables.set("mob.enderDragon100", DropTable(DropTables.Builder().apply {
            // The cast throws ClassCastException if the registered item is not an ItemRemains. The
            // staff casts below behave the same way.
            weighted((ItemLibrary.item_bones_large.get() as ItemRemains).getItem(72.0, EntityType.f_20565_), 1.0f)
        }.drops))

        // Weights in this table sum to 138, so an entry's share is its weight over 138. Rune
        // arrows, for example, get 8/138, about 5.8%.
        tables.set("mob.enderDragon", DropTable(DropTables.Builder().apply {
            weighted(ItemLibrary.kit_mithril.greatsword, 4.0f)
            weighted(ItemLibrary.kit_mithril.hatchet, 3.0f)
            weighted(ItemLibrary.kit_mithril.battleaxe, 3.0f)
            weighted(drop(ItemLibrary.kit_rune.dart, 8), 3.0f)
            weighted(drop(ItemLibrary.kit_mithril.javelin, 20), 1.0f)
            weighted(ItemLibrary.kit_mithril.shield, 1.0f)
            weighted(ItemLibrary.kit_adamant.chestplate, 1.0f)
            weighted(ItemLibrary.kit_rune.sword, 1.0f)
            weighted(drop(ItemLibrary.kit_rune.arrow, 4), 8.0f)


            weighted(drop(ItemLibrary.kit_law.rune, 4), 5.0f)
            weighted(drop(ItemLibrary.kit_blood.rune, 2), 4.0f)
            weighted(drop(ItemLibrary.kit_death.rune, 5), 3.0f)
            // A string entry refers to another table by its key, like the keys set in this file,
            // rather than naming an item.
            weighted("mob.grimyHerbs", 2.0f)
            // The four coin entries together weigh 80 of 138, so coins come from this table about
            // 58% of the time.
            weighted(drop(ItemLibrary.item_gold_coin.get(), 196), 40.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 66), 29.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 330), 10.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 690), 1.0f)
            weighted(drop(ItemLibrary.kit_dragon.javelin_head, 10), 10.0f)
            weighted(Items.f_42502_, 3.0f)

            weighted(ItemLibrary.kit_adamant.bar, 1.0f)
            weighted("mob.gems", 5.0f)
        }.drops))
    }

    private fun blaze(tables: DropTables) {
        // Single-entry table: always dropped
        tables.set("mob.blaze100", DropTable(DropTables.Builder().apply {
            // Both items share one entry of weight 1, so they drop together.
            weighted(listOf(
                drop((ItemLibrary.item_ashes_small.get() as ItemRemains).getItem(12.5, EntityType.f_20551_, Colors.FOOD_COOKED)),
                drop(Items.f_42585_)
            ), 1.0f)
        }.drops))

        // Weights here sum to 107, so death runes at 18 get about 16.8%.
        tables.set("mob.blaze", DropTable(DropTables.Builder().apply {
            weighted((ItemLibrary.item_staff.get() as ItemStaff).getItem(ItemLibrary.kit_wood_common), 8.0f)
            weighted((ItemLibrary.item_elemental_staff.get() as ItemElementalStaff).getItem(ItemLibrary.kit_wood_common, ItemLibrary.kit_fire), 1.0f)

            weighted(drop(ItemLibrary.kit_earth.rune, 10), 6.0f)
            weighted(drop(ItemLibrary.kit_fire.rune, 10), 6.0f)
            weighted(drop(ItemLibrary.kit_earth.rune, 36), 4.0f)
            weighted(drop(ItemLibrary.kit_air.rune, 10), 3.0f)
            weighted(drop(ItemLibrary.kit_water.rune, 10), 3.0f)
            weighted(drop(ItemLibrary.kit_air.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_water.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_earth.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_fire.rune, 18), 2.0f)

            weighted(drop(ItemLibrary.kit_death.rune, 7), 18.0f)
            weighted(drop(ItemLibrary.kit_mind.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_body.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_blood.rune, 4), 2.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 1), 19.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 2), 14.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 4), 8.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 29), 3.0f)
        }.drops))
    }

    private fun ghast(tables: DropTables) {
        // Single-entry table: always dropped
        tables.set("mob.ghast100", DropTable(DropTables.Builder().apply {
            weighted(listOf(
                drop((ItemLibrary.item_ashes_small.get() as ItemRemains).getItem(62.5, EntityType.f_20453_, Colors.COLOR_DARK_GRAY)),
                drop(Items.f_42586_)
            ), 1.0f)
        }.drops))

        // Weights here sum to 128, so grimy herbs at 78 get about 61%.
        tables.set("mob.ghast", DropTable(DropTables.Builder().apply {
            weighted(ItemLibrary.kit_steel.hatchet, 3.0f)
            weighted(ItemLibrary.kit_mithril.shield, 1.0f)
            weighted((ItemLibrary.item_elemental_staff.get() as ItemElementalStaff).getItem(ItemLibrary.kit_wood_maple, ItemLibrary.kit_fire), 1.0f)
            weighted(ItemLibrary.kit_adamant.platelegs, 1.0f)
            weighted(ItemLibrary.kit_rune.full_helmet, 1.0f)
            weighted("mob.grimyHerbs", 78.0f)
            weighted("mob.herbSeeds", 19.0f)
            weighted("mob.cropSeeds", 9.0f)
            weighted("mob.bushSeeds", 8.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 460), 1.0f)
            weighted("mob.gems", 5.0f)
            weighted("mob.rare", 1.0f)
        }.drops))
    }
}
