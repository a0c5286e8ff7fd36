package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class BuiltinDropTables : BuiltinPlugin {


    private fun DropTables.caveSpider() {
        set("mob.caveSpider", DropTable(DropTables.Builder().apply {
            ItemLibrary.kit_water.rune.drop(8).weighted(5f)
            // The same rune appears again below with a different count, and each line is a
            // separate entry.
            ItemLibrary.kit_nature.rune.drop(1).weighted(5f)
            ItemLibrary.kit_earth.rune.drop(6).weighted(2f)
            ItemLibrary.kit_nature.rune.drop(2).weighted(1f)
            weighted("mob.grimyHerbs", 23f)
            weighted(ItemLibrary.kit_limpwurt.harvest, 1f)
            weighted(ItemLibrary.kit_snapegrass.harvest, 1f)
            ItemLibrary.item_gold_coin.get().drop(3).weighted(8f)
            ItemLibrary.item_gold_coin.get().drop(8).weighted(3f)
            weighted(Items.f_42409_, 3f)
        }.drops))
    }

    /**
     * mob.creeper100 has a single entry of weight 1, so every roll of it yields the
     * ashes-and-gunpowder pair.
     */
    private fun DropTables.creeper() {
        set("mob.creeper100", DropTable(DropTables.Builder().apply {
            // Ashes and gunpowder drop together as a single entry
            weighted(listOf(((ItemLibrary.item_ashes_small.get() as ItemRemains).getItem(4.0, EntityType.f_20558_, Colors.COLOR_LIGHT_YELLOW)).drop(), Items.f_42403_.drop()), 1f)
        }.drops))

        set("mob.creeper", DropTable(DropTables.Builder().apply {
            // These weights total 400. Water alone is 100 of them, and the three harvest entries
            // are 75 each.
            weighted(ItemLibrary.kit_bronze.boots, 1f)
            ItemLibrary.kit_earth.rune.drop(9).weighted(6f)
            ItemLibrary.kit_fire.rune.drop(12).weighted(5f)
            ItemLibrary.kit_nature.rune.drop(3, 4).weighted(2f)
            ItemLibrary.item_gold_coin.get().drop(3, 29).weighted(12f)
            weighted(ItemLibrary.item_liquid_water.get(), 100f)
            weighted(ItemLibrary.kit_whiteberry.harvest, 75f)
            weighted(ItemLibrary.kit_limpwurt.harvest, 75f)
            weighted(ItemLibrary.kit_snapegrass.harvest, 75f)
            weighted("mob.cropSeeds", 26f)
            weighted("mob.grimyHerbs", 22f)
            weighted("mob.gems", 1f)
        }.drops))
    }

    private fun DropTables.phantom() {
        set("mob.phantom100", DropTable(DropTables.Builder().apply {
            // This is the only entry in mob.phantom100, so every roll of that table returns it.
            weighted(Items.f_42714_, 1f)
        }.drops))

        set("mob.phantom", DropTable(DropTables.Builder().apply {
            // These weights total 130. For example, the herb table at 34 would be picked about a
            // quarter of the time.
            weighted(ItemLibrary.kit_iron.mace, 2f)
            weighted(ItemLibrary.kit_iron.dagger, 2f)
            weighted(ItemLibrary.kit_iron.shield, 1f)
            // Single darts and stacks of 3 darts are separate entries with their own weights.
            weighted(ItemLibrary.kit_bronze.dart, 22f)
            ItemLibrary.kit_bronze.dart.drop(3).weighted(5f)
            ItemLibrary.kit_air.rune.drop(3).weighted(3f)
            ItemLibrary.kit_cosmic.rune.drop(2).weighted(3f)
            ItemLibrary.kit_chaos.rune.drop(3).weighted(2f)
            ItemLibrary.kit_fire.rune.drop(7).weighted(1f)
            ItemLibrary.kit_chaos.rune.drop(7).weighted(1f)
            weighted("mob.grimyHerbs", 34f)
            ItemLibrary.item_rune_essence.get().drop(13).weighted(22f)
            ItemLibrary.kit_ore_iron.item.drop(7).weighted(1f)
            weighted(ItemLibrary.kit_limpwurt.harvest, 1f)
            weighted(ItemLibrary.kit_snapegrass.harvest, 1f)
            // The three coin entries differ only in stack size, and each is rolled independently
            // of the others.
            ItemLibrary.item_gold_coin.get().drop(13).weighted(10f)
            ItemLibrary.item_gold_coin.get().drop(26).weighted(8f)
            ItemLibrary.item_gold_coin.get().drop(35).weighted(8f)
            weighted(ItemLibrary.kit_cherry.harvest, 1f)
            weighted("mob.gems", 2f)
        }.drops))
    }

}
