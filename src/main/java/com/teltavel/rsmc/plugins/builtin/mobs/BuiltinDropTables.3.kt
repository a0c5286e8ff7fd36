package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import net.minecraft.world.level.block.Blocks

class BuiltinDropTables : BuiltinPlugin {

    private fun bloodveld(tables: DropTables) {
        // This table has a single entry, so that entry is the one picked every time.
        DropTables.Builder().let { builder ->
            builder.weighted((ItemLibrary.item_ashes_small.get() as ItemRemains).getItem(25.0, EntityLibrary.bloodveld.entityType.get(), Colors.COLOR_DARK_GRAY), 1f)

            tables.set("mob.bloodveld100", DropTable(builder.drops))
        }
        DropTables.Builder().let { builder ->
            builder.weighted(ItemLibrary.kit_steel.hatchet, 4f)
            builder.weighted(ItemLibrary.kit_steel.full_helmet, 4f)
            builder.weighted(ItemLibrary.kit_steel.scimitar, 2f)
            builder.weighted(ItemLibrary.kit_black.boots, 1f)
            builder.weighted(ItemLibrary.kit_mithril.shield, 1f)
            builder.weighted(ItemLibrary.kit_mithril.chainmail, 1f)
            builder.weighted(ItemLibrary.kit_rune.helmet, 1f)

            builder.weighted(builder.drop(ItemLibrary.kit_fire.rune, 60), 8f)
            // The same rune at different amounts is kept as separate entries, each with its own
            // weight. Together blood runes weigh 9.
            builder.weighted(builder.drop(ItemLibrary.kit_blood.rune, 10), 5f)
            builder.weighted(builder.drop(ItemLibrary.kit_blood.rune, 3), 3f)
            builder.weighted(builder.drop(ItemLibrary.kit_blood.rune, 30), 1f)

            // A string names another table by key, not an item, so that key must be registered for
            // this entry to resolve.
            builder.weighted("mob.grimyHerbs", 1f)

            val coins = ItemLibrary.item_gold_coin.get()

            // These five coin entries carry 77 of the table's total weight of 128, so a coin stack
            // is the most common kind of drop here.
            builder.weighted(builder.drop(coins, 120), 30f)
            builder.weighted(builder.drop(coins, 40), 29f)
            builder.weighted(builder.drop(coins, 200), 10f)
            builder.weighted(builder.drop(coins, 10), 7f)
            builder.weighted(builder.drop(coins, 450), 1f)

            // Small bones and medium bones are dropped together as one entry
            builder.weighted(listOf(
                    builder.drop((ItemLibrary.item_bones_small.get() as ItemRemains).getItem(4.5)),
                    builder.drop((ItemLibrary.item_bones_medium.get() as ItemRemains).getItem(15.0), 1, 3)
            ), 10f)

            builder.weighted(ItemLibrary.item_raw_kebbit.get(), 3f)
            builder.weighted(ItemLibrary.kit_ore_gold.item, 2f)

            builder.weighted("mob.gems", 4f)

            tables.set("mob.bloodveld", DropTable(builder.drops))
        }
    }

    private fun gargoyle(tables: DropTables) {
        DropTables.Builder().let { builder ->
            builder.weighted(Blocks.f_50652_, 1f)

            tables.set("mob.gargoyle100", DropTable(builder.drops))
        }
        // The weights in this table sum to 128.5. A new entry changes every other entry's share
        // unless the sum is kept.
        DropTables.Builder().let { builder ->
            builder.weighted(ItemLibrary.item_granite_maul.get(), 0.5f)
            builder.weighted(ItemLibrary.kit_adamant.platelegs, 2f)
            builder.weighted(ItemLibrary.kit_adamant.plateskirt, 2f)
            builder.weighted(ItemLibrary.kit_rune.full_helmet, 3f)
            builder.weighted(ItemLibrary.kit_rune.greatsword, 2f)
            builder.weighted(ItemLibrary.kit_adamant.boots, 1f)
            builder.weighted(ItemLibrary.kit_rune.battleaxe, 1f)
            builder.weighted(ItemLibrary.kit_rune.platelegs, 0.5f)
            builder.weighted(ItemLibrary.kit_rune.plateskirt, 0.5f)

            builder.weighted(builder.drop(ItemLibrary.kit_fire.rune, 75), 10f)
            builder.weighted(builder.drop(ItemLibrary.kit_chaos.rune, 30), 8f)
            builder.weighted(builder.drop(ItemLibrary.kit_fire.rune, 150), 6f)
            builder.weighted(builder.drop(ItemLibrary.kit_death.rune, 15), 5f)

            // DropNote takes the same amount forms as drop: one count or a low and high pair.
            builder.weighted(DropNote(ItemLibrary.kit_ore_gold.item.getStack(), 10, 20), 10f)
            builder.weighted(DropNote(ItemLibrary.item_rune_essence.get().getStack(), 150), 6f)
            builder.weighted(DropNote(ItemLibrary.kit_steel.bar.getStack(), 15), 6f)
            builder.weighted(DropNote(ItemLibrary.kit_gold.bar.getStack(), 10, 15), 3f)
            builder.weighted(DropNote(ItemLibrary.kit_mithril.bar.getStack(), 15), 2f)

            builder.weighted(ItemLibrary.kit_ore_rune.item, 2f)

            val coins = ItemLibrary.item_gold_coin.get()

            // Two numbers give a range of amounts, where one number gives a fixed amount.
            builder.weighted(builder.drop(coins, 400, 800), 28f)
            builder.weighted(builder.drop(coins, 500, 1000), 20f)
            builder.weighted(builder.drop(coins, 10000), 5f)

            builder.weighted("mob.rare", 5f)

            tables.set("mob.gargoyle", DropTable(builder.drops))
        }
    }

}
