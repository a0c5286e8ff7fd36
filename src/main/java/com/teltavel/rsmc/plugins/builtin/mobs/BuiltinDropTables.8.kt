package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote

import java.awt.Color

import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class BuiltinDropTables : BuiltinPlugin {

    private fun barrows(tables: DropTables) {
        // ashes dropped by the wight
        val ashes = "mob.barrows100"
        val ashesBuilder = DropTables.Builder()
        val ashItem = (ItemLibrary.item_ashes_small.get() as ItemRemains).getItem(
            62.5,
            "entity.rsmc.wight",
            Colors.COLOR_DARK_GRAY
        )
        // This is the table's only entry, so every roll of this table picks it.
        ashesBuilder.weighted(ashItem, 1f)
        tables.set(ashes, DropTable(ashesBuilder.drops))

        val all = "mob.barrows"
        val allBuilder = DropTables.Builder()

        // The weights on this table sum to 2048 (543 + 6 × 250 + 3 + 2). Gems come up 3/2048 of
        // the time and the dragon helmet 2/2048.
        allBuilder.weighted(allBuilder.drop(ItemLibrary.item_gold_coin.get(), 2, 774), 543f)
        allBuilder.weighted(DropNote(ItemLibrary.kit_mind.rune.getStack(), 253, 336), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.kit_chaos.rune.getStack(), 112, 139), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.kit_death.rune.getStack(), 70, 83), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.kit_blood.rune.getStack(), 37, 43), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.item_barrows_bolt_rack.get().getStack(), 35, 40), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.item_bar_ancient.get().getStack(), 1, 3), 250f)

        // A string entry names another table by its id, so it rolls whatever is stored under
        // "mob.gems".
        allBuilder.weighted("mob.gems", 3f)
        allBuilder.weighted(ItemLibrary.kit_dragon.helmet, 2f)

        tables.set(all, DropTable(allBuilder.drops))

        // kits themselves
        for (kit in ItemLibrary.barrowsKits) {
            val id = "mob." + kit.materialName
            val table = DropTables.Builder()

            table.weighted(kit.head, 3f)
            table.weighted(kit.body, 3f)
            table.weighted(kit.legs, 3f)
            table.weighted(kit.weapon, 3f)

            // otherwise roll on the shared barrows table
            table.weighted(all, (1000f + (4 * 3)).toFloat())

            tables.set(id, DropTable(table.drops))
        }
    }

    private fun enderman(tables: DropTables) {
        // bones and an ender pearl
        tables.set(
            "mob.enderman100", DropTable(DropTables.Builder().apply {
                // The bones and the ender pearl sit under one weight, so a single pick yields both
                // together.
                weighted(
                    listOf(
                        drop((ItemLibrary.item_bones_medium.get() as ItemRemains).getItem(15.0, EntityType.f_20566_)),
                        drop(Items.f_42584_)
                    ), 1f
                )
            }.drops)
        )

        val table = DropTables.Builder()
        table.weighted(ItemLibrary.kit_mithril.hatchet, 3f)
        table.weighted(ItemLibrary.kit_rune.dagger, 1f)
        table.weighted(ItemLibrary.kit_adamant.full_helmet, 1f)
        table.weighted(ItemLibrary.kit_mithril.shield, 1f)

        // The weights below, together with this one, sum to 117.25, so the black mask comes up
        // about 0.25/117.25, roughly 0.2% of rolls.
        table.weighted(ItemLibrary.item_black_mask.get(), .25f)

        // Each stack size is its own entry. Out of these three, six runes take 6/12, four take
        // 5/12 and three take 1/12.
        table.weighted(table.drop(ItemLibrary.kit_nature.rune, 6), 6f)
        table.weighted(table.drop(ItemLibrary.kit_nature.rune, 4), 5f)
        table.weighted(table.drop(ItemLibrary.kit_nature.rune, 3), 1f)

        // The coin amounts run from common to rare: 44 coins at 28, 132 at 12 and 440 at 1.
        table.weighted(table.drop(ItemLibrary.item_gold_coin.get(), 44), 28f)
        table.weighted(table.drop(ItemLibrary.item_gold_coin.get(), 132), 12f)
        table.weighted(table.drop(ItemLibrary.item_gold_coin.get(), 440), 1f)
        table.weighted(ItemLibrary.kit_limpwurt.harvest, 7f)
        table.weighted("mob.grimyHerbs", 13f)
        table.weighted("mob.herbSeeds", 18f)
        table.weighted("mob.cropSeeds", 15f)
        table.weighted("mob.gems", 5f)

        tables.set("mob.enderman", DropTable(table.drops))
    }

    private fun bears(tables: DropTables) {
        tables.set(
            "mob.polarBear100", DropTable(DropTables.Builder().apply {
                // As with the enderman, the bones, raw meat and hide are grouped as one entry and
                // drop together.
                weighted(
                    listOf(
                        drop(
                            (ItemLibrary.item_bones_medium.get() as ItemRemains).getItem(
                                15.0,
                                EntityType.f_20514_,
                                Colors.Leather.polar
                            )
                        ),
                        drop(ItemLibrary.item_raw_kebbit.get()),
                        drop(ItemLibrary.kit_polar.kebbit_hide)
                    ), 1f
                )
            }.drops)
        )

        tables.set(
            "mob.panda100", DropTable(DropTables.Builder().apply {
                weighted(
                    listOf(
                        drop(
                            (ItemLibrary.item_bones_medium.get() as ItemRemains).getItem(
                                15.0,
                                EntityType.f_20507_,
                                Colors.Leather.polar
                            )
                        ),
                        drop(ItemLibrary.item_raw_kebbit.get()),
                        drop(ItemLibrary.kit_common.kebbit_hide)
                    ), 1f
                )
            }.drops)
        )
    }

    private fun wolf(tables: DropTables) {
        tables.set(
            "mob.wolf100", DropTable(DropTables.Builder().apply {
                weighted(
                    listOf(
                        drop(
                            (ItemLibrary.item_bones_small.get() as ItemRemains).getItem(
                                4.5,
                                EntityType.f_20499_,
                                Colors.Leather.polar
                            )
                        ),
                        drop(ItemLibrary.item_raw_kebbit.get()),
                        drop(ItemLibrary.kit_polar.kebbit_hide)
                    ), 1f
                )
            }.drops)
        )
    }

    private fun bat(tables: DropTables) {
        tables.set(
            "mob.bat100", DropTable(DropTables.Builder().apply {
                weighted(
                    (ItemLibrary.item_bones_small.get() as ItemRemains).getItem(
                        5.25,
                        EntityType.f_20549_,
                        Color(225, 225, 200).rgb
                    ), 1f
                )
            }.drops)
        )
    }

    private fun chicken(tables: DropTables) {
        tables.set(
            "mob.chicken100", DropTable(DropTables.Builder().apply {
                weighted(
                    listOf(
                        drop(
                            (ItemLibrary.item_bones_small.get() as ItemRemains).getItem(
                                4.5,
                                EntityType.f_20555_
                            )
                        ),
                        drop(Items.f_42402_, 5, 15),
                        drop(Items.f_42581_)
                    ), 1f
                )
            }.drops)
        )
    }
}
