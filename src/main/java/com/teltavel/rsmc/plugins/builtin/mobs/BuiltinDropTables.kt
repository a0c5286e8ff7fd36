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

class BuiltinDropTables : BuiltinPlugin {
    override fun setup() {
        DropTables.builtin {
            common()
            abyss()
            bloodveld()
            gargoyle()
            hostile()
            neutral()
            passive()
        }
    }

    private fun DropTables.common() {
        "mob.charms" {
            arrayOf(
                ItemLibrary.item_charm_gold,
                ItemLibrary.item_charm_green,
                ItemLibrary.item_charm_crimson,
                ItemLibrary.item_charm_blue
            ).forEach {
                // All four charms share weight 1, so each is 1 in 4.
                it.get().drop(1, 2).weighted(1f)
            }
        }

        "mob.summoning" {
            // Relative weights 2 and 3 give pouches 40% and shards 60% of rolls.
            ItemLibrary.item_empty_pouch.get().drop(1, 2).weighted(2f)
            ItemLibrary.item_spirit_shard.get().drop(8, 16).weighted(3f)
        }

        "mob.talisman" {
            DropTalisman().weighted(1f)
        }

        "mob.grimyHerbs" {
            ItemLibrary.herbKits.forEach {
                // Weight drops by 2 per tier: tier 1 gets 31, tier 2 gets 29, tier 16 gets 1; past
                // tier 16 the weight is zero or below.
                it.harvest.drop(1, 2).weighted(31 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.cropSeeds" {
            // Weights fall by 2 from 15 to 1 and total 64, so onion seeds are 15/64 and snapegrass
            // 1/64.
            ItemLibrary.kit_onion.seed.drop(1, 4).weighted(15f)
            ItemLibrary.kit_flax.seed.drop(1, 3).weighted(13f)
            ItemLibrary.kit_cabbage.seed.drop(1, 3).weighted(11f)
            ItemLibrary.kit_tomato.seed.drop(1, 2).weighted(9f)
            ItemLibrary.kit_sweetcorn.seed.drop(1, 2).weighted(7f)
            ItemLibrary.kit_limpwurt.seed.drop().weighted(5f)
            ItemLibrary.kit_strawberry.seed.drop().weighted(3f)
            ItemLibrary.kit_snapegrass.seed.drop().weighted(1f)
        }

        "mob.herbSeeds" {
            ItemLibrary.herbKits.forEach {
                // Uses the same tier weighting as grimy herbs, so a herb's seed and its harvest
                // are equally likely relative to their tables.
                it.seed.drop(1, 2).weighted(31 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.bushSeeds" {
            ItemLibrary.berryKits.forEach {
                // Same 2-per-tier step from 17: tier 1 gets 17, tier 9 gets 1.
                it.seed.drop(1, 2).weighted(17 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.fruitSeeds" {
            ItemLibrary.fruitKits.forEach {
                // Starts at 15, so tier 8 gets weight 1.
                it.seed.drop(1, 2).weighted(15 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.treeSeeds" {
            ItemLibrary.woodKits.forEach {
                it.seed.drop(1, 2).weighted(15 - (it.tierValue.toFloat() - 1) * 2)
            }
        }

        "mob.rare" {
            ItemLibrary.kit_nature.rune.drop(67).weighted(3f)
            ItemLibrary.kit_adamant.javelin.drop(20).weighted(2f)
            ItemLibrary.kit_death.rune.drop(45).weighted(2f)
            ItemLibrary.kit_law.rune.drop(45).weighted(2f)
            ItemLibrary.kit_rune.arrow.drop(42).weighted(2f)
            ItemLibrary.kit_steel.arrow.drop(150).weighted(2f)
            ItemLibrary.kit_rune.greatsword.weighted(3f)
            ItemLibrary.kit_rune.battleaxe.weighted(3f)
            ItemLibrary.kit_adamant.shield.weighted(2f)
            ItemLibrary.kit_dragon.helmet.weighted(1f)
            ItemLibrary.kit_rune.shield.weighted(1f)
            // Weights here total 112, so coins are 60/112, about 54%, and the nested gem table is
            // 20/112.
            ItemLibrary.item_gold_coin.get().drop(3000).weighted(60f)
            ItemLibrary.kit_rune.bar.weighted(5f)
            ItemLibrary.kit_dragonstone.gem.weighted(2f)
            DropNote(ItemLibrary.kit_ore_silver.item.stack, 100).weighted(2f)
            "mob.gems".weighted(20f)
        }

        "mob.gems" {
            // Weights total 128, so half of all rolls on this table give nothing; sapphire is
            // 32/128 = 1 in 4.
            NothingDropProvider.weighted(64f)
            ItemLibrary.kit_sapphire.uncut_gem.weighted(32f)
            ItemLibrary.kit_emerald.uncut_gem.weighted(16f)
            ItemLibrary.kit_ruby.uncut_gem.weighted(8f)
            DropTalisman().weighted(3f)
            ItemLibrary.kit_diamond.uncut_gem.weighted(2f)
            ItemLibrary.kit_rune.javelin.drop(5).weighted(1f)
            ItemLibrary.kit_dragonstone.uncut_gem.weighted(1f)
            ItemLibrary.kit_onyx.uncut_gem.weighted(1f)
        }
    }

    private fun DropTables.abyss() {
        abyssalCommon()
        abyssalDemon()
    }

    private fun DropTables.hostile() {
        end()
        nether()
        overworld()
    }

    private fun DropTables.end() {
        enderDragon()
    }

    private fun DropTables.nether() {
        blaze()
        ghast()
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

    private fun DropTables.neutral() {
        barrows()
        enderman()
        bears()
        wolf()
        golems()
    }

    private fun DropTables.passive() {
        bat()
        chicken()
        cow()
        parrot()
        pig()
        sheep()
        squid()
    }

}
