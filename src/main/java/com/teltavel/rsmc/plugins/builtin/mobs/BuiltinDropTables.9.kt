package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks

/**
 * Each helper registers its tables on the passed DropTables under "mob."-prefixed keys.
 */
class BuiltinDropTables : BuiltinPlugin {

    //Farm animals
    private fun cow(tables: DropTables) {
        // A single weighted entry whose value is the whole list, so the list is picked as one
        // outcome with a share of 1/1. The "100" tables follow this pattern.
        tables.set("mob.cow100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop((ItemLibrary.item_bones_small.get() as ItemRemains).getItem(4.5, EntityType.f_20557_)),
                    drop(ItemLibrary.kit_common.kebbit_hide),
                    drop(Items.f_42579_)
                ),
                1F
            )
        }.drops))

        // Two equal weights give each item a 50% share.
        tables.set("mob.mooshroom", DropTable(DropTables.Builder().apply {
            weighted(Items.f_41952_, 1F)
            weighted(Items.f_41953_, 1F)
        }.drops))
    }

    private fun parrot(tables: DropTables) {
        tables.set("mob.parrot100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop((ItemLibrary.item_bones_small.get() as ItemRemains).getItem(4.5, EntityType.f_20508_)),
                    drop(ItemLibrary.item_feather_red.get(), 5, 15),
                    drop(ItemLibrary.item_raw_bird.get())
                ),
                1F
            )
        }.drops))
    }

    private fun pig(tables: DropTables) {
        tables.set("mob.pig100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop((ItemLibrary.item_bones_small.get() as ItemRemains).getItem(4.5, EntityType.f_20510_)),
                    drop(Items.f_42485_)
                ),
                1F
            )
        }.drops))
    }

    private fun sheep(tables: DropTables) {
        tables.set("mob.sheep100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop((ItemLibrary.item_bones_small.get() as ItemRemains).getItem(4.5, EntityType.f_20520_)),
                    drop(Items.f_41870_),
                    drop(Items.f_42658_)
                ),
                1F
            )
        }.drops))
    }

    private fun squid(tables: DropTables) {
        tables.set("mob.squid100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop((ItemLibrary.item_bones_small.get() as ItemRemains).getItem(4.5, EntityType.f_20480_)),
                    drop(Items.f_42532_, 1, 3)
                ),
                1F
            )
        }.drops))

        tables.set("mob.glow_squid100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop((ItemLibrary.item_bones_small.get() as ItemRemains).getItem(4.5, EntityType.f_147034_)),
                    drop(Items.f_151056_, 1, 3)
                ),
                1F
            )
        }.drops))
    }

    //Golems
    private fun golems(tables: DropTables) {
        tables.set("mob.snowGolem100", DropTable(DropTables.Builder().apply {
            weighted(
                drop(Items.f_42452_, 1, 10),
                1F
            )
        }.drops))

        // Weights total 25, so this picks the first block 76% of the time, the second 4% and the
        // item stack 20%.
        tables.set("mob.snowGolem", DropTable(DropTables.Builder().apply {
            weighted(Blocks.f_50133_, 19F)
            weighted(Blocks.f_50127_, 1F)
            weighted(
                drop(Items.f_42452_, 1, 5),
                5F
            )
        }.drops))

        tables.set("mob.ironGolem100", DropTable(DropTables.Builder().apply {
            weighted(
                drop(ItemLibrary.kit_iron.bar, 5),
                1F
            )
        }.drops))

        // Weights total 71 (20+8+2+40+1). Coins win about 56% of rolls, bronze 28%, iron 11%,
        // steel 3% and the storage block about 1.4%.
        tables.set("mob.ironGolem", DropTable(DropTables.Builder().apply {
            weighted(ItemLibrary.kit_bronze.bar, 20F)

            weighted(ItemLibrary.kit_iron.bar, 8F)

            weighted(ItemLibrary.kit_steel.bar, 2F)

            weighted(
                drop(ItemLibrary.item_gold_coin.get(), 50, 100),
                40F
            )

            weighted(ItemLibrary.kit_iron.storage_block, 1F)
        }.drops))
    }
}
