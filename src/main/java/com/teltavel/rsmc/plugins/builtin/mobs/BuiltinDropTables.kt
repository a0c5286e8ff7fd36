/*
 * Registers the builtin mob drop tables, each under a string key such as mob.zombie, when the
 * plugin's setup runs. setup opens one DropTables.builtin block and calls grouping helpers that
 * fan out to one helper per mob or mob family. Each helper fills a DropTables.Builder with
 * weighted entries: plain items or kit members, drops with amounts, DropNote and DropTalisman
 * providers, lists that yield several drops as one entry, and keys of other tables. Most mobs get
 * a key ending in 100 with one weight-1 entry next to a table of competing weights, and many
 * tables point at mob.grimyHerbs, mob.gems and mob.rare from common.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.provider.NothingDropProvider
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropTalisman
import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items
import com.teltavel.rsmc.library.item.ItemLibrary.item_bones_small
import com.teltavel.rsmc.library.item.ItemLibrary.item_elemental_staff
import com.teltavel.rsmc.library.item.ItemLibrary.item_gold_coin
import com.teltavel.rsmc.library.item.ItemLibrary.kit_adamant
import com.teltavel.rsmc.library.item.ItemLibrary.kit_air
import com.teltavel.rsmc.library.item.ItemLibrary.kit_black
import com.teltavel.rsmc.library.item.ItemLibrary.kit_body
import com.teltavel.rsmc.library.item.ItemLibrary.kit_chaos
import com.teltavel.rsmc.library.item.ItemLibrary.kit_cosmic
import com.teltavel.rsmc.library.item.ItemLibrary.kit_death
import com.teltavel.rsmc.library.item.ItemLibrary.kit_earth
import com.teltavel.rsmc.library.item.ItemLibrary.kit_fire
import com.teltavel.rsmc.library.item.ItemLibrary.kit_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_law
import com.teltavel.rsmc.library.item.ItemLibrary.kit_mind
import com.teltavel.rsmc.library.item.ItemLibrary.kit_mithril
import com.teltavel.rsmc.library.item.ItemLibrary.kit_nature
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_coal
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_gold
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_steel
import com.teltavel.rsmc.library.item.ItemLibrary.kit_water
import com.teltavel.rsmc.library.item.ItemLibrary.kit_wood_common
import java.awt.Color

/**
 * Plugin with no state of its own; everything it produces is written into DropTables during setup.
 */
class BuiltinDropTables : BuiltinPlugin {
    /**
     * All registration happens here, so none of the keys below exist in DropTables before setup
     * has been called.
     */
    override fun setup() {
        // Inside this block the receiver is the DropTables instance, which is why the extension
        // helpers are called bare while the others get it passed as this.
        DropTables.builtin {
            common()
            abyss()
            bloodveld(this)
            gargoyle(this)
            hostile()
            neutral()
            passive()
        }
    }

    /**
     * Builds the shared tables that the mob tables refer to by key: charms, summoning, talisman,
     * herbs, the seed families, rare and gems.
     */
    private fun DropTables.common() {
        "mob.charms" {
            // The four charms each get weight 1, so each holds a quarter of the total weight of 4
            // and drops one or two at a time.
            arrayOf(
                ItemLibrary.item_charm_gold,
                ItemLibrary.item_charm_green,
                ItemLibrary.item_charm_crimson,
                ItemLibrary.item_charm_blue
            ).forEach {
                // The array holds suppliers, so get() resolves each charm item at setup time
                // rather than when the class is loaded.
                it.get().drop(1, 2).weighted(1f)
            }
        }

        "mob.summoning" {
            // The summoning table totals 5: pouches take 2 of it and spirit shards, dropped 8 to
            // 16 at a time, take 3.
            ItemLibrary.item_empty_pouch.get().drop(1, 2).weighted(2f)
            ItemLibrary.item_spirit_shard.get().drop(8, 16).weighted(3f)
        }

        "mob.talisman" {
            // The talisman table holds one DropTalisman provider and nothing else, so that
            // provider is the only result it can give.
            DropTalisman().weighted(1f)
        }

        "mob.grimyHerbs" {
            ItemLibrary.herbKits.forEach {
                // Weight falls by 2 per tier from 31 at tier 1, so tier 2 gets 29 and tier 5 gets
                // 23; tierValue is converted to Float first so the result fits weighted's Float
                // parameter.
                it.harvest.drop(1, 2).weighted(31 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.cropSeeds" {
            // The crop seed weights run through the odd numbers from 15 down to 1 and add up to
            // 64, so onion seeds take 15 of 64 and snapegrass 1 of 64.
            ItemLibrary.kit_onion.seed.drop(1, 4).weighted(15f)
            ItemLibrary.kit_flax.seed.drop(1, 3).weighted(13f)
            ItemLibrary.kit_cabbage.seed.drop(1, 3).weighted(11f)
            ItemLibrary.kit_tomato.seed.drop(1, 2).weighted(9f)
            ItemLibrary.kit_sweetcorn.seed.drop(1, 2).weighted(7f)
            // drop() with no arguments is used for the three rarest seeds, where the others name
            // an amount range.
            ItemLibrary.kit_limpwurt.seed.drop().weighted(5f)
            ItemLibrary.kit_strawberry.seed.drop().weighted(3f)
            ItemLibrary.kit_snapegrass.seed.drop().weighted(1f)
        }

        "mob.herbSeeds" {
            // Uses the same tier formula as mob.grimyHerbs but drops each herb kit's seed, so a
            // tier 3 herb seed gets weight 27.
            ItemLibrary.herbKits.forEach {
                it.seed.drop(1, 2).weighted(31 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.bushSeeds" {
            // Berry seeds start at 17 for tier 1 and fall by 2 per tier, so tier 3 gets 13.
            ItemLibrary.berryKits.forEach {
                it.seed.drop(1, 2).weighted(17 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.fruitSeeds" {
            // Fruit seeds start at 15 for tier 1 and fall by 2 per tier, so tier 2 gets 13.
            ItemLibrary.fruitKits.forEach {
                it.seed.drop(1, 2).weighted(15 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.treeSeeds" {
            // Tree seeds use the same 15-based formula as fruit seeds, iterating over woodKits.
            ItemLibrary.woodKits.forEach {
                it.seed.drop(1, 2).weighted(15 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.rare" {
            // The rare table weights add up to 112; the 3000-coin entry holds 60 of them and the
            // nested mob.gems reference holds 20.
            ItemLibrary.kit_nature.rune.drop(67).weighted(3f)
            ItemLibrary.kit_adamant.javelin.drop(20).weighted(2f)
            ItemLibrary.kit_death.rune.drop(45).weighted(2f)
            ItemLibrary.kit_law.rune.drop(45).weighted(2f)
            ItemLibrary.kit_rune.arrow.drop(42).weighted(2f)
            ItemLibrary.kit_steel.arrow.drop(150).weighted(2f)
            // Kit members registered without drop() get only a weight, with no amount argument.
            ItemLibrary.kit_rune.greatsword.weighted(3f)
            ItemLibrary.kit_rune.battleaxe.weighted(3f)
            ItemLibrary.kit_adamant.shield.weighted(2f)
            ItemLibrary.kit_dragon.helmet.weighted(1f)
            ItemLibrary.kit_rune.shield.weighted(1f)
            ItemLibrary.item_gold_coin.get().drop(3000).weighted(60f)
            ItemLibrary.kit_rune.bar.weighted(5f)
            ItemLibrary.kit_dragonstone.gem.weighted(2f)
            // The silver ore stack is wrapped in a DropNote with 100 instead of being added as a
            // plain item drop.
            DropNote(ItemLibrary.kit_ore_silver.item.stack, 100).weighted(2f)
            "mob.gems".weighted(20f)
        }

        "mob.gems" {
            // The gem table weights add up to 128, and the NothingDropProvider entry holds 64 of
            // them, half of the total, so only the other 64 give an item.
            NothingDropProvider.weighted(64f)
            // Uncut gem weights halve from sapphire 32 to emerald 16 to ruby 8, then drop to
            // single digits for the rarer stones.
            ItemLibrary.kit_sapphire.uncut_gem.weighted(32f)
            ItemLibrary.kit_emerald.uncut_gem.weighted(16f)
            ItemLibrary.kit_ruby.uncut_gem.weighted(8f)
            // A fresh DropTalisman is constructed here rather than pointing at mob.talisman, with
            // 3 of the 128 weight.
            DropTalisman().weighted(3f)
            ItemLibrary.kit_diamond.uncut_gem.weighted(2f)
            ItemLibrary.kit_rune.javelin.drop(5).weighted(1f)
            ItemLibrary.kit_dragonstone.uncut_gem.weighted(1f)
            ItemLibrary.kit_onyx.uncut_gem.weighted(1f)
        }
    }

    /**
     * Abyss tables: the shared mob.abyssal table followed by the abyssal demon pair.
     */
    private fun DropTables.abyss() {
        abyssalCommon()
        abyssalDemon()
    }

    /**
     * Hostile mobs are split by dimension: end, nether and overworld helpers each register their
     * own mob tables.
     */
    private fun DropTables.hostile() {
        end()
        nether()
        overworld()
    }

    private fun DropTables.end() {
        enderDragon(this)
    }

    /**
     * Blaze and ghast take the DropTables as a parameter while the other nether helpers are
     * extensions; both forms write into the same DropTables.
     */
    private fun DropTables.nether() {
        blaze(this)
        ghast(this)
        magmaCube()
        witherSkeleton()
        zombiePiglin()
    }

    private fun DropTables.overworld() {
        caveSpider()
        creeper()
        phantom()
        skeleton()
        slime()
        spider()
        zombie()
    }

    /**
     * Neutral mobs: barrows, enderman, bears, wolf and golems, each given the DropTables
     * explicitly.
     */
    private fun DropTables.neutral() {
        barrows(this)
        enderman(this)
        bears(this)
        wolf(this)
        golems(this)
    }

    /**
     * Passive mobs register only their X100 tables, apart from cow, which also adds mob.mooshroom.
     */
    private fun DropTables.passive() {
        bat(this)
        chicken(this)
        cow(this)
        parrot(this)
        pig(this)
        sheep(this)
        squid(this)
    }

    /**
     * Builds mob.abyssal with total weight 127: talismans 36, pouch 6, plain essence 34, essence
     * notes 48 and the charmed necklace 3.
     */
    private fun DropTables.abyssalCommon() {
        "mob.abyssal" {
            // Six talismans at weight 5 each give 30 of the total.
            arrayOf(
                ItemLibrary.kit_air,
                ItemLibrary.kit_water,
                ItemLibrary.kit_earth,
                ItemLibrary.kit_fire,
                ItemLibrary.kit_mind,
                ItemLibrary.kit_body,
            ).forEach { weighted(it.talisman, 5f) }

            // Three talismans at weight 2 each give 6 of the total.
            arrayOf(
                ItemLibrary.kit_cosmic,
                ItemLibrary.kit_chaos,
                ItemLibrary.kit_nature,
            ).forEach { weighted(it.talisman, 2f) }

            // get() is called once and the result kept in pouch before it is registered below.
            val pouch = ItemLibrary.item_pouch_runecrafting.get()

            weighted(pouch, 6f)
            weighted(ItemLibrary.item_rune_essence.get(), 34f)
            // Four essence notes share the essence stack with different numbers: the one with 1
            // has weight 36 and those with 5, 10 and 15 have 4 each.
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 1), 36f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 5), 4f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 10), 4f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 15), 4f)

            // getItem takes the gold and emerald kits to produce the necklace stack registered
            // below.
            val stack = ItemLibrary.item_necklace.get().getItem(
                ItemLibrary.kit_gold,
                ItemLibrary.kit_emerald
            )
            // Infix setCharm puts the binding charm on the stack before it is passed to weighted,
            // so the charm is set when the entry is added.
            stack setCharm Charms.charm_binding
            weighted(stack, 3f)
        }
    }

    /**
     * Builds the abyssal demon pair: mob.abyssalDemon100 with one ash entry and mob.abyssalDemon
     * with weights totalling 127.25.
     */
    private fun DropTables.abyssalDemon() {
        "mob.abyssalDemon100" {
            // getItem takes the demon's entity type from EntityLibrary and a dark gray color,
            // giving ashes tied to this mob.
            weighted(
                ItemLibrary.item_ashes_small.get().getItem(
                    62.5,
                    EntityLibrary.abyssal_demon.entityType.get(),
                    Colors.COLOR_DARK_GRAY
                ), 1f
            )
        }

        "mob.abyssalDemon" {
            // The six gear entries add up to weight 12.
            weighted(ItemLibrary.kit_black.sword, 4f)
            weighted(ItemLibrary.kit_steel.battleaxe, 3f)
            weighted(ItemLibrary.kit_black.hatchet, 2f)
            weighted(ItemLibrary.kit_mithril.shield, 1f)
            weighted(ItemLibrary.kit_rune.chainmail, 1f)
            weighted(ItemLibrary.kit_rune.helmet, 1f)

            // A weight of 0.25 makes the whip the least weighted entry, 0.25 of 127.25.
            weighted(ItemLibrary.item_abyssal_whip.get(), 0.25f)

            weighted(ItemLibrary.kit_air.rune.drop(50), 8f)
            weighted(ItemLibrary.kit_chaos.rune.drop(10), 6f)
            weighted(ItemLibrary.kit_blood.rune.drop(7), 4f)
            weighted(ItemLibrary.kit_law.rune.drop(3), 1f)

            // Herbs come from the shared table through its key, with 19 of the total.
            weighted("mob.grimyHerbs", 19f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 60), 5f)

            weighted(ItemLibrary.kit_adamant.bar, 2f)
            // run makes the coin item the receiver, so each drop(n) inside builds a coin drop of n
            // without repeating get(); the five coin entries add up to 58.
            ItemLibrary.item_gold_coin.get().run {
                weighted(drop(132), 35f)
                weighted(drop(220), 9f)
                weighted(drop(30), 7f)
                weighted(drop(44), 6f)
                weighted(drop(460), 1f)
            }

            weighted(ItemLibrary.kit_lobster.cooked, 2f)
            weighted(ItemLibrary.kit_cosmic.talisman, 1f)
            weighted(ItemLibrary.kit_chaos.talisman, 1f)
            // makePotion combines a banana liquid, clean kwuarm and whiteberries into one potion
            // item registered with weight 1.
            weighted(
                ItemLibrary.item_potion_3.get().makePotion(
                    ItemLibrary.kit_banana.liquid,
                    ItemLibrary.kit_kwuarm.clean,
                    ItemLibrary.kit_whiteberry.harvest
                ),
                1f
            )

            // mob.rare is reached with 2 of the weight, and mob.rare can itself land on mob.gems,
            // so gems are reachable both directly and through rare.
            weighted("mob.rare", 2f)
            weighted("mob.gems", 5f)
        }
    }

    /**
     * Uses an explicit builder per key with tables.set instead of the string-block form; DropTable
     * is built from builder.drops once all entries are in.
     */
    private fun bloodveld(tables: DropTables) {
        // Each let block uses its own fresh builder, so the 100 table and the main table share no
        // entries.
        DropTables.Builder().let { builder ->
            builder.weighted(ItemLibrary.item_ashes_small.get().getItem(25.0, EntityLibrary.bloodveld.entityType.get(), Colors.COLOR_DARK_GRAY), 1f)

            // The only entry has weight 1, so every roll on mob.bloodveld100 gives the ashes.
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

            // builder.drop wraps an item and amount into one drop; the four rune entries add up to
            // 17 and blood runes appear three times with different amounts.
            builder.weighted(builder.drop(ItemLibrary.kit_fire.rune, 60), 8f)
            builder.weighted(builder.drop(ItemLibrary.kit_blood.rune, 10), 5f)
            builder.weighted(builder.drop(ItemLibrary.kit_blood.rune, 3), 3f)
            builder.weighted(builder.drop(ItemLibrary.kit_blood.rune, 30), 1f)

            builder.weighted("mob.grimyHerbs", 1f)

            val coins = ItemLibrary.item_gold_coin.get()

            // The five coin entries add up to 77 of the table's 128, so coins are the most likely
            // result.
            builder.weighted(builder.drop(coins, 120), 30f)
            builder.weighted(builder.drop(coins, 40), 29f)
            builder.weighted(builder.drop(coins, 200), 10f)
            builder.weighted(builder.drop(coins, 10), 7f)
            builder.weighted(builder.drop(coins, 450), 1f)

            // Small bones and medium bones are dropped together as one entry
            builder.weighted(listOf(
                    builder.drop(ItemLibrary.item_bones_small.get().getItem(4.5)),
                    builder.drop(ItemLibrary.item_bones_medium.get().getItem(15.0), 1, 3)
            ), 10f)

            // Raw kebbit with weight 3 and gold ore with weight 2 complete the 128 total together
            // with the 4 for mob.gems.
            builder.weighted(ItemLibrary.item_raw_kebbit.get(), 3f)
            builder.weighted(ItemLibrary.kit_ore_gold.item, 2f)

            builder.weighted("mob.gems", 4f)

            // The main table is stored only after the gems reference is added, so that reference
            // is part of the drops list handed to DropTable.
            tables.set("mob.bloodveld", DropTable(builder.drops))
        }
    }

    /**
     * Builds the gargoyle pair; the main table's weights add up to 128.5, with the granite maul at
     * 0.5.
     */
    private fun gargoyle(tables: DropTables) {
        // The block is the one weight-1 entry, so mob.gargoyle100 always gives it.
        DropTables.Builder().let { builder ->
            builder.weighted(Blocks.f_50652_, 1f)

            tables.set("mob.gargoyle100", DropTable(builder.drops))
        }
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

            // DropNote with two numbers, here 10 and 20, takes the same two-number form as
            // drop(min, max), while most notes pass a single number.
            builder.weighted(DropNote(ItemLibrary.kit_ore_gold.item.getStack(), 10, 20), 10f)
            builder.weighted(DropNote(ItemLibrary.item_rune_essence.get().getStack(), 150), 6f)
            builder.weighted(DropNote(ItemLibrary.kit_steel.bar.getStack(), 15), 6f)
            builder.weighted(DropNote(ItemLibrary.kit_gold.bar.getStack(), 10, 15), 3f)
            builder.weighted(DropNote(ItemLibrary.kit_mithril.bar.getStack(), 15), 2f)

            builder.weighted(ItemLibrary.kit_ore_rune.item, 2f)

            val coins = ItemLibrary.item_gold_coin.get()

            // Coin weights add up to 53: 28 for 400 to 800, 20 for 500 to 1000 and 5 for a flat
            // 10000.
            builder.weighted(builder.drop(coins, 400, 800), 28f)
            builder.weighted(builder.drop(coins, 500, 1000), 20f)
            builder.weighted(builder.drop(coins, 10000), 5f)

            builder.weighted("mob.rare", 5f)

            // mob.rare is reached with weight 5 out of 128.5 before the table is stored.
            tables.set("mob.gargoyle", DropTable(builder.drops))
        }
    }


    /**
     * Builds the ender dragon pair using apply, so builder members are called without a builder
     * prefix inside each block.
     */
    private fun enderDragon(tables: DropTables) {
        // Single-entry table: always dropped
        tables.set("mob.enderDragon100", DropTable(DropTables.Builder().apply {
            // getItem receives the vanilla EntityType rather than an EntityLibrary entity, with no
            // color argument.
            weighted(ItemLibrary.item_bones_large.get().getItem(72.0, EntityType.f_20565_), 1.0f)
        }.drops))

        // The main table's weights add up to 138; the four coin entries take 80 of that.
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
            weighted("mob.grimyHerbs", 2.0f)
            // Each coin entry calls get() again; the 196-coin entry has weight 40, the largest in
            // the table.
            weighted(drop(ItemLibrary.item_gold_coin.get(), 196), 40.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 66), 29.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 330), 10.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 690), 1.0f)
            weighted(drop(ItemLibrary.kit_dragon.javelin_head, 10), 10.0f)
            weighted(Items.f_42502_, 3.0f)

            weighted(ItemLibrary.kit_adamant.bar, 1.0f)
            // mob.gems is the table's only nested reference besides mob.grimyHerbs.
            weighted("mob.gems", 5.0f)
        }.drops))
    }

    /**
     * Builds the blaze pair; the main table's weights add up to 107.
     */
    private fun blaze(tables: DropTables) {
        // Single-entry table: always dropped
        tables.set("mob.blaze100", DropTable(DropTables.Builder().apply {
            // A list given as one entry with weight 1 yields the ashes and the vanilla item
            // together on every roll.
            weighted(listOf(
                drop(ItemLibrary.item_ashes_small.get().getItem(12.5, EntityType.f_20551_, Colors.FOOD_COOKED)),
                drop(Items.f_42585_)
            ), 1.0f)
        }.drops))

        tables.set("mob.blaze", DropTable(DropTables.Builder().apply {
            // Plain staff with weight 8 and the fire elemental staff with weight 1, both made from
            // the common wood kit.
            weighted(ItemLibrary.item_staff.get().getItem(ItemLibrary.kit_wood_common), 8.0f)
            weighted(ItemLibrary.item_elemental_staff.get().getItem(ItemLibrary.kit_wood_common, ItemLibrary.kit_fire), 1.0f)

            weighted(drop(ItemLibrary.kit_earth.rune, 10), 6.0f)
            weighted(drop(ItemLibrary.kit_fire.rune, 10), 6.0f)
            weighted(drop(ItemLibrary.kit_earth.rune, 36), 4.0f)
            weighted(drop(ItemLibrary.kit_air.rune, 10), 3.0f)
            weighted(drop(ItemLibrary.kit_water.rune, 10), 3.0f)
            weighted(drop(ItemLibrary.kit_air.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_water.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_earth.rune, 18), 2.0f)
            weighted(drop(ItemLibrary.kit_fire.rune, 18), 2.0f)

            // Death runes, 7 at a time, have weight 18, second only to the single-coin entry at
            // 19.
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

    /**
     * Builds the ghast pair; the main table's weights add up to 128.
     */
    private fun ghast(tables: DropTables) {
        // Single-entry table: always dropped
        tables.set("mob.ghast100", DropTable(DropTables.Builder().apply {
            // Ashes and the vanilla item are returned together as one list entry with weight 1.
            weighted(listOf(
                drop(ItemLibrary.item_ashes_small.get().getItem(62.5, EntityType.f_20453_, Colors.COLOR_DARK_GRAY)),
                drop(Items.f_42586_)
            ), 1.0f)
        }.drops))

        // References to the shared herb and seed tables take 114 of 128, so most rolls on this
        // table resolve through another table.
        tables.set("mob.ghast", DropTable(DropTables.Builder().apply {
            weighted(ItemLibrary.kit_steel.hatchet, 3.0f)
            weighted(ItemLibrary.kit_mithril.shield, 1.0f)
            weighted(ItemLibrary.item_elemental_staff.get().getItem(ItemLibrary.kit_wood_maple, ItemLibrary.kit_fire), 1.0f)
            weighted(ItemLibrary.kit_adamant.platelegs, 1.0f)
            weighted(ItemLibrary.kit_rune.full_helmet, 1.0f)
            // 78 of 128 goes to mob.grimyHerbs, the largest single share in the table.
            weighted("mob.grimyHerbs", 78.0f)
            weighted("mob.herbSeeds", 19.0f)
            weighted("mob.cropSeeds", 9.0f)
            weighted("mob.bushSeeds", 8.0f)
            weighted(drop(ItemLibrary.item_gold_coin.get(), 460), 1.0f)
            weighted("mob.gems", 5.0f)
            weighted("mob.rare", 1.0f)
        }.drops))
    }
    /**
     * Stores both tables with the indexed assignment form; the main table's weights add up to 128.
     */
    private fun DropTables.magmaCube() {
        val magmaCube100 = DropTables.Builder().apply {
            weighted(Items.f_42542_, 1F)
        }
        // this[key] = table stores the same way as tables.set in the other helpers.
        this["mob.magmaCube100"] = DropTable(magmaCube100.drops)

        // The builder is filled completely inside apply before being stored under mob.magmaCube
        // below.
        val magmaCube = DropTables.Builder().apply {
            weighted(kit_steel.hatchet, 4F)
            weighted(kit_steel.full_helmet, 4F)
            weighted(item_elemental_staff.get().getItem(kit_wood_common, kit_fire), 3F)
            weighted(kit_mithril.chainmail, 2F)
            weighted(kit_adamant.helmet, 1F)
            weighted(kit_steel.boots, 1F)

            //Runes
            weighted(drop(kit_fire.rune, 30), 21F)
            weighted(drop(kit_fire.rune, 60), 10F)
            weighted(drop(kit_chaos.rune, 12), 5F)
            weighted(drop(kit_death.rune, 3), 3F)

            //Coins
            weighted(drop(item_gold_coin.get(), 40), 24F)
            weighted(drop(item_gold_coin.get(), 120), 20F)
            weighted(drop(item_gold_coin.get(), 200), 10F)
            weighted(drop(item_gold_coin.get(), 10), 7F)
            weighted(drop(item_gold_coin.get(), 450), 2F)

            // Gold ore has weight 8, more than any single gear entry.
            weighted(kit_ore_gold.item, 8F)
            weighted("mob.gems", 3F)
        }
        this["mob.magmaCube"] = DropTable(magmaCube.drops)
    }

    /**
     * Builds the wither skeleton pair; the main table's weights add up to 256.
     */
    private fun DropTables.witherSkeleton() {
        val witherSkeleton100 = DropTables.Builder().apply {
            // Color(63, 63, 63).rgb packs the gray into an int with full alpha, which getItem
            // takes as the color argument.
            weighted(item_bones_small.get().getItem(4.5, EntityType.f_20497_, Color(63, 63, 63).rgb), 1.0f)
        }
        this["mob.witherSkeleton100"] = DropTable(witherSkeleton100.drops)

        // Uses the names imported from ItemLibrary, so kits appear without the ItemLibrary prefix.
        val witherSkeleton = DropTables.Builder().apply {
            weighted(drop(kit_iron.arrow, 2, 5), 11.0f)
            weighted(drop(kit_steel.arrow, 12), 6.0f)
            weighted(drop(kit_black.arrow, 1), 1.0f)

            weighted(drop(kit_air.rune, 12, 15), 2.0f)
            weighted(drop(kit_water.rune, 9), 1.0f)
            weighted(drop(kit_earth.rune, 3), 1.0f)
            weighted(drop(kit_fire.rune, 3), 5.0f)
            weighted(drop(kit_chaos.rune, 3, 5), 2.0f)
            weighted(drop(kit_cosmic.rune, 2), 2.0f)
            weighted(drop(kit_nature.rune, 3), 3.0f)
            weighted(drop(kit_law.rune, 2), 5.0f)
            weighted("mob.grimyHerbs", 41.0f)

            // A single coin entry of 2 to 130 has weight 145, more than half of the 256 total.
            weighted(drop(item_gold_coin.get(), 2, 130), 145.0f)

            weighted(kit_black.dagger, 6.0f)
            weighted(kit_black.sword, 4.0f)
            weighted(kit_black.hatchet, 2.0f)
            weighted(kit_black.scimitar, 1.0f)
            weighted(kit_black.helmet, 6.0f)

            weighted(kit_chaos.talisman, 2.0f)

            weighted(drop(kit_ore_coal.item, 2), 1.0f)
            weighted(drop(Items.f_42405_, 2), 1.0f)

            weighted(kit_black.bar, 5.0f)
            weighted("mob.gems", 3.0f)
        }
        this["mob.witherSkeleton"] = DropTable(witherSkeleton.drops)
    }

    /**
     * Builds the zombie piglin pair; the main table's weights add up to 254.
     */
    private fun DropTables.zombiePiglin() {
        // The bones entry uses drop(..., 2), so two bones come together with the vanilla item in
        // one list entry.
        val zombiePiglin100 = DropTables.Builder().apply {
            //Additional
            weighted(
                listOf(
                    drop(item_bones_small.get().getItem(4.5, EntityType.f_20531_, Color(63, 63, 63).rgb), 2),
                    drop(Items.f_42583_)
                ), 1.0f
            )
        }
        this["mob.zombiePiglin100"] = DropTable(zombiePiglin100.drops)

        // Gear weights add up to 12, ammo 16, runes 23 and herbs 55 before coins take 143.
        val zombiePiglin = DropTables.Builder().apply {
            //Weapons and Armor
            weighted(kit_iron.helmet, 4F)
            weighted(kit_steel.mace, 3F)
            weighted(kit_steel.dagger, 2F)
            weighted(kit_iron.sword, 1F)
            weighted(kit_iron.shield, 1F)
            weighted(kit_steel.hatchet, 1F)

            //Ammo
            weighted(drop(kit_steel.arrow, 5, 8), 11.0f)
            weighted(drop(kit_black.arrow, 5), 2.0f)
            // The adamant arrow is registered as a plain entry without drop(), so it has no amount
            // argument.
            weighted(kit_adamant.arrow, 3.0f)

            //Runes
            weighted(drop(kit_air.rune, 8, 26), 7.0f)
            weighted(drop(kit_body.rune, 6, 12), 7.0f)
            weighted(drop(kit_chaos.rune, 8), 1.0f)
            weighted(drop(kit_cosmic.rune, 4), 1.0f)
            weighted(drop(kit_fire.rune, 14), 1.0f)
            weighted(drop(kit_mind.rune, 10), 5.0f)
            weighted(drop(kit_nature.rune, 12), 1.0f)
            weighted("mob.grimyHerbs", 55.0f)

            //Coins
            weighted(drop(item_gold_coin.get(), 2, 70), 143.0f)

            //Ores
            weighted(kit_ore_iron.item, 2.0f)
            weighted(kit_ore_coal.item, 2.0f)

            //Gems
            weighted("mob.gems", 1.0f)
        }
        this["mob.zombiePiglin"] = DropTable(zombiePiglin.drops)
    }


    /**
     * The cave spider has no 100 table here; its single table's weights add up to 52.
     */
    private fun DropTables.caveSpider() {
        set("mob.caveSpider", DropTable(DropTables.Builder().apply {
            // Nature runes appear twice, 1 with weight 5 and 2 with weight 1, as separate entries.
            ItemLibrary.kit_water.rune.drop(8).weighted(5f)
            ItemLibrary.kit_nature.rune.drop(1).weighted(5f)
            ItemLibrary.kit_earth.rune.drop(6).weighted(2f)
            ItemLibrary.kit_nature.rune.drop(2).weighted(1f)
            // Herbs take 23 of 52, the largest share.
            weighted("mob.grimyHerbs", 23f)
            weighted(ItemLibrary.kit_limpwurt.harvest, 1f)
            weighted(ItemLibrary.kit_snapegrass.harvest, 1f)
            ItemLibrary.item_gold_coin.get().drop(3).weighted(8f)
            ItemLibrary.item_gold_coin.get().drop(8).weighted(3f)
            weighted(Items.f_42409_, 3f)
        }.drops))
    }

    /**
     * Builds the creeper pair; the main table's weights add up to 400.
     */
    private fun DropTables.creeper() {
        set("mob.creeper100", DropTable(DropTables.Builder().apply {
            // Ashes and gunpowder drop together as a single entry
            weighted(listOf(ItemLibrary.item_ashes_small.get().getItem(4.0, EntityType.f_20558_, Colors.COLOR_LIGHT_YELLOW).drop(), Items.f_42403_.drop()), 1f)
        }.drops))

        set("mob.creeper", DropTable(DropTables.Builder().apply {
            // Bronze boots with weight 1 is the table's only gear entry.
            weighted(ItemLibrary.kit_bronze.boots, 1f)
            ItemLibrary.kit_earth.rune.drop(9).weighted(6f)
            ItemLibrary.kit_fire.rune.drop(12).weighted(5f)
            ItemLibrary.kit_nature.rune.drop(3, 4).weighted(2f)
            ItemLibrary.item_gold_coin.get().drop(3, 29).weighted(12f)
            // Liquid water has weight 100, and the three 75-weight harvests add up to 225, so
            // these four entries cover 325 of 400.
            weighted(ItemLibrary.item_liquid_water.get(), 100f)
            weighted(ItemLibrary.kit_whiteberry.harvest, 75f)
            weighted(ItemLibrary.kit_limpwurt.harvest, 75f)
            weighted(ItemLibrary.kit_snapegrass.harvest, 75f)
            weighted("mob.cropSeeds", 26f)
            weighted("mob.grimyHerbs", 22f)
            weighted("mob.gems", 1f)
        }.drops))
    }

    /**
     * Builds the phantom pair; the main table's weights add up to 130.
     */
    private fun DropTables.phantom() {
        set("mob.phantom100", DropTable(DropTables.Builder().apply {
            // One weight-1 entry, so mob.phantom100 always gives this item.
            weighted(Items.f_42714_, 1f)
        }.drops))

        set("mob.phantom", DropTable(DropTables.Builder().apply {
            weighted(ItemLibrary.kit_iron.mace, 2f)
            weighted(ItemLibrary.kit_iron.dagger, 2f)
            weighted(ItemLibrary.kit_iron.shield, 1f)
            // Bronze darts appear twice, once as a plain entry with weight 22 and once as a drop
            // of 3 with weight 5.
            weighted(ItemLibrary.kit_bronze.dart, 22f)
            ItemLibrary.kit_bronze.dart.drop(3).weighted(5f)
            ItemLibrary.kit_air.rune.drop(3).weighted(3f)
            ItemLibrary.kit_cosmic.rune.drop(2).weighted(3f)
            ItemLibrary.kit_chaos.rune.drop(3).weighted(2f)
            ItemLibrary.kit_fire.rune.drop(7).weighted(1f)
            ItemLibrary.kit_chaos.rune.drop(7).weighted(1f)
            weighted("mob.grimyHerbs", 34f)
            // Rune essence, 13 at a time, has weight 22, equal to the plain bronze dart entry.
            ItemLibrary.item_rune_essence.get().drop(13).weighted(22f)
            ItemLibrary.kit_ore_iron.item.drop(7).weighted(1f)
            weighted(ItemLibrary.kit_limpwurt.harvest, 1f)
            weighted(ItemLibrary.kit_snapegrass.harvest, 1f)
            ItemLibrary.item_gold_coin.get().drop(13).weighted(10f)
            ItemLibrary.item_gold_coin.get().drop(26).weighted(8f)
            ItemLibrary.item_gold_coin.get().drop(35).weighted(8f)
            weighted(ItemLibrary.kit_cherry.harvest, 1f)
            weighted("mob.gems", 2f)
        }.drops))
    }


    /**
     * Uses the string-block form for both tables; the main table's weights add up to 256.
     */
    private fun DropTables.skeleton() {
        // "key" { ... } builds a drop table and stores it under that key
        "mob.skeleton100" {
            ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20524_).weighted(1f)
        }

        "mob.skeleton" {
            // Arrow weights add up to 18 across bronze, iron and steel.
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

    /**
     * Builds the slime pair; the main table's weights add up to 128.
     */
    private fun DropTables.slime() {
        "mob.slime100" {
            // The vanilla item drops 1 to 6 at a time as the only entry of mob.slime100.
            Items.f_42518_.drop(1, 6).weighted(1f)
        }

        "mob.slime" {
            ItemLibrary.kit_iron.sword.weighted(7f)
            ItemLibrary.kit_bronze.hatchet.weighted(3f)

            ItemLibrary.kit_iron.shield.weighted(2f)
            ItemLibrary.kit_bronze.full_helmet.weighted(1f)
            ItemLibrary.kit_iron.boots.weighted(1f)

            ItemLibrary.kit_water.rune.drop(15).weighted(5f)
            ItemLibrary.kit_earth.rune.drop(5).weighted(3f)

            // Coins from 1 to 46 take 89 of 128.
            ItemLibrary.item_gold_coin.get().drop(1, 46).weighted(89f)

            Items.f_42000_.weighted(11f)
            ItemLibrary.kit_gold.bar.weighted(2f)
            "mob.gems".weighted(4f)
        }
    }

    /**
     * Only mob.spider100 is registered for spiders; no mob.spider table is built here.
     */
    private fun DropTables.spider() {
        "mob.spider100" {
            // Both drops sit in one list entry, so the 1 to 3 stack and the single item come
            // together.
            listOf(Items.f_42401_.drop(1, 3), Items.f_42591_.drop()).weighted(1f)
        }
    }

    /**
     * Builds the zombie pair; the main table's weights add up to 256.
     */
    private fun DropTables.zombie() {
        "mob.zombie100" {
            // Bones made for the zombie entity type and the vanilla item form one list entry.
            listOf(
                ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20501_).drop(),
                Items.f_42583_.drop()
            ).weighted(1f)
        }

        "mob.zombie" {
            // weapons & armour
            ItemLibrary.kit_bronze.helmet.weighted(4f)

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

    /**
     * Registers mob.barrows100, the shared mob.barrows table and one table per entry in
     * ItemLibrary.barrowsKits.
     */
    private fun barrows(tables: DropTables) {
        // ashes dropped by the wight
        val ashes = "mob.barrows100"
        val ashesBuilder = DropTables.Builder()
        // The entity is given as the string id entity.rsmc.wight rather than as an EntityType.
        val ashItem = ItemLibrary.item_ashes_small.get().getItem(
            62.5,
            "entity.rsmc.wight",
            Colors.COLOR_DARK_GRAY
        )
        ashesBuilder.weighted(ashItem, 1f)
        tables.set(ashes, DropTable(ashesBuilder.drops))

        // The shared table's key is kept in a val so the kit loop below can reference it by the
        // same string.
        val all = "mob.barrows"
        val allBuilder = DropTables.Builder()

        // The shared table's weights add up to 2048: coins 543, six notes at 250 each making 1500,
        // gems 3 and the dragon helmet 2.
        allBuilder.weighted(allBuilder.drop(ItemLibrary.item_gold_coin.get(), 2, 774), 543f)
        // Each DropNote takes a stack and a range, for example 253 to 336 mind runes.
        allBuilder.weighted(DropNote(ItemLibrary.kit_mind.rune.getStack(), 253, 336), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.kit_chaos.rune.getStack(), 112, 139), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.kit_death.rune.getStack(), 70, 83), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.kit_blood.rune.getStack(), 37, 43), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.item_barrows_bolt_rack.get().getStack(), 35, 40), 250f)
        allBuilder.weighted(DropNote(ItemLibrary.item_bar_ancient.get().getStack(), 1, 3), 250f)

        allBuilder.weighted("mob.gems", 3f)
        allBuilder.weighted(ItemLibrary.kit_dragon.helmet, 2f)

        tables.set(all, DropTable(allBuilder.drops))

        // kits themselves
        for (kit in ItemLibrary.barrowsKits) {
            // The key is mob. followed by the kit's materialName, so kits need distinct material
            // names to avoid sharing a key.
            val id = "mob." + kit.materialName
            // A new builder per kit keeps the four gear entries of one kit out of another kit's
            // table.
            val table = DropTables.Builder()

            table.weighted(kit.head, 3f)
            table.weighted(kit.body, 3f)
            table.weighted(kit.legs, 3f)
            table.weighted(kit.weapon, 3f)

            // otherwise roll on the shared barrows table
            table.weighted(all, 1000f + 4 * 3)

            // The kit table holds only a key for mob.barrows, so it follows that table as it is at
            // the time of each roll.
            tables.set(id, DropTable(table.drops))
        }
    }

    /**
     * Builds the enderman pair; the main table's weights add up to 117.25.
     */
    private fun enderman(tables: DropTables) {
        // bones and an ender pearl
        tables.set(
            "mob.enderman100", DropTable(DropTables.Builder().apply {
                weighted(
                    listOf(
                        drop(ItemLibrary.item_bones_medium.get().getItem(15.0, EntityType.f_20566_)),
                        drop(Items.f_42584_)
                    ), 1f
                )
            }.drops)
        )

        // Builds the main table with a plain builder and explicit table. calls rather than apply.
        val table = DropTables.Builder()
        table.weighted(ItemLibrary.kit_mithril.hatchet, 3f)
        table.weighted(ItemLibrary.kit_rune.dagger, 1f)
        table.weighted(ItemLibrary.kit_adamant.full_helmet, 1f)
        table.weighted(ItemLibrary.kit_mithril.shield, 1f)

        // The black mask holds 0.25 of 117.25, the smallest weight in the table.
        table.weighted(ItemLibrary.item_black_mask.get(), .25f)

        // Nature runes appear three times with amounts 6, 4 and 3 and weights 6, 5 and 1.
        table.weighted(table.drop(ItemLibrary.kit_nature.rune, 6), 6f)
        table.weighted(table.drop(ItemLibrary.kit_nature.rune, 4), 5f)
        table.weighted(table.drop(ItemLibrary.kit_nature.rune, 3), 1f)

        table.weighted(table.drop(ItemLibrary.item_gold_coin.get(), 44), 28f)
        table.weighted(table.drop(ItemLibrary.item_gold_coin.get(), 132), 12f)
        table.weighted(table.drop(ItemLibrary.item_gold_coin.get(), 440), 1f)
        table.weighted(ItemLibrary.kit_limpwurt.harvest, 7f)
        table.weighted("mob.grimyHerbs", 13f)
        table.weighted("mob.herbSeeds", 18f)
        table.weighted("mob.cropSeeds", 15f)
        table.weighted("mob.gems", 5f)

        // Stored only after every entry is added, since DropTable is built from the drops list at
        // that point.
        tables.set("mob.enderman", DropTable(table.drops))
    }

    /**
     * Registers the polar bear and panda tables, each a single three-drop list entry with weight
     * 1.
     */
    private fun bears(tables: DropTables) {
        tables.set(
            "mob.polarBear100", DropTable(DropTables.Builder().apply {
                // Bones, raw kebbit and polar kebbit hide come together in one entry.
                weighted(
                    listOf(
                        drop(
                            ItemLibrary.item_bones_medium.get().getItem(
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
                // Differs from the polar bear entry only in the entity type and the common kebbit
                // hide.
                weighted(
                    listOf(
                        drop(
                            ItemLibrary.item_bones_medium.get().getItem(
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

    /**
     * The wolf gets one list entry of bones, raw kebbit and polar kebbit hide.
     */
    private fun wolf(tables: DropTables) {
        tables.set(
            "mob.wolf100", DropTable(DropTables.Builder().apply {
                weighted(
                    listOf(
                        drop(
                            ItemLibrary.item_bones_small.get().getItem(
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

    /**
     * The bat's only entry is bones with a color packed by Color(225, 225, 200).rgb.
     */
    private fun bat(tables: DropTables) {
        tables.set(
            "mob.bat100", DropTable(DropTables.Builder().apply {
                weighted(
                    ItemLibrary.item_bones_small.get().getItem(
                        5.25,
                        EntityType.f_20549_,
                        Color(225, 225, 200).rgb
                    ), 1f
                )
            }.drops)
        )
    }

    /**
     * Bones, a 5 to 15 stack and a single vanilla item form one entry with weight 1.
     */
    private fun chicken(tables: DropTables) {
        tables.set(
            "mob.chicken100", DropTable(DropTables.Builder().apply {
                weighted(
                    listOf(
                        drop(
                            ItemLibrary.item_bones_small.get().getItem(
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

    //Farm animals
    private fun cow(tables: DropTables) {
        // Bones, common kebbit hide and the vanilla item drop together for cows.
        tables.set("mob.cow100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop(ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20557_)),
                    drop(ItemLibrary.kit_common.kebbit_hide),
                    drop(Items.f_42579_)
                ),
                1F
            )
        }.drops))

        // The mooshroom table has two entries of weight 1, so each holds half of the total of 2.
        tables.set("mob.mooshroom", DropTable(DropTables.Builder().apply {
            weighted(Items.f_41952_, 1F)
            weighted(Items.f_41953_, 1F)
        }.drops))
    }

    /**
     * The parrot's entry combines bones, 5 to 15 red feathers and one raw bird.
     */
    private fun parrot(tables: DropTables) {
        tables.set("mob.parrot100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop(ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20508_)),
                    drop(ItemLibrary.item_feather_red.get(), 5, 15),
                    drop(ItemLibrary.item_raw_bird.get())
                ),
                1F
            )
        }.drops))
    }

    /**
     * The pig's entry combines bones and the vanilla item.
     */
    private fun pig(tables: DropTables) {
        tables.set("mob.pig100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop(ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20510_)),
                    drop(Items.f_42485_)
                ),
                1F
            )
        }.drops))
    }

    /**
     * The sheep's entry combines bones and two vanilla items.
     */
    private fun sheep(tables: DropTables) {
        tables.set("mob.sheep100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop(ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20520_)),
                    drop(Items.f_41870_),
                    drop(Items.f_42658_)
                ),
                1F
            )
        }.drops))
    }

    /**
     * Registers squid and glow squid tables, each bones plus a 1 to 3 stack of a vanilla item.
     */
    private fun squid(tables: DropTables) {
        tables.set("mob.squid100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop(ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_20480_)),
                    drop(Items.f_42532_, 1, 3)
                ),
                1F
            )
        }.drops))

        // The key uses an underscore, glow_squid100, while other multi-word keys use camel case,
        // so lookups must use this exact spelling.
        tables.set("mob.glow_squid100", DropTable(DropTables.Builder().apply {
            weighted(
                listOf(
                    drop(ItemLibrary.item_bones_small.get().getItem(4.5, EntityType.f_147034_)),
                    drop(Items.f_151056_, 1, 3)
                ),
                1F
            )
        }.drops))
    }

    //Golems
    private fun golems(tables: DropTables) {
        // The snow golem's 100 table drops 1 to 10 of the vanilla item.
        tables.set("mob.snowGolem100", DropTable(DropTables.Builder().apply {
            weighted(
                drop(Items.f_42452_, 1, 10),
                1F
            )
        }.drops))

        // The main snow golem table totals 25: 19 and 1 for the two blocks and 5 for a smaller 1
        // to 5 stack.
        tables.set("mob.snowGolem", DropTable(DropTables.Builder().apply {
            weighted(Blocks.f_50133_, 19F)
            weighted(Blocks.f_50127_, 1F)
            weighted(
                drop(Items.f_42452_, 1, 5),
                5F
            )
        }.drops))

        // Five iron bars form the single entry of mob.ironGolem100.
        tables.set("mob.ironGolem100", DropTable(DropTables.Builder().apply {
            weighted(
                drop(ItemLibrary.kit_iron.bar, 5),
                1F
            )
        }.drops))

        // Iron golem weights add up to 71: bars 30, coins 40 and the storage block 1.
        tables.set("mob.ironGolem", DropTable(DropTables.Builder().apply {
            weighted(ItemLibrary.kit_bronze.bar, 20F)

            weighted(ItemLibrary.kit_iron.bar, 8F)

            weighted(ItemLibrary.kit_steel.bar, 2F)

            weighted(
                drop(ItemLibrary.item_gold_coin.get(), 50, 100),
                40F
            )

            // The iron storage block holds 1 of 71, the smallest share in the table.
            weighted(ItemLibrary.kit_iron.storage_block, 1F)
        }.drops))
    }
}
