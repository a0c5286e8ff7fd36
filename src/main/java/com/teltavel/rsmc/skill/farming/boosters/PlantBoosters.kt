/*
 * Registers each compost block as a plant booster at start-up and offers two lookups: by compost
 * item, and by the first booster matching a world position.
 */
package com.teltavel.rsmc.skill.farming.boosters

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

object PlantBoosters {

    /**
     * Order matters here, since findMatchingBooster returns the first booster that matches.
     */
    private val boosters = ArrayList<PlantBooster>()
    private val compostBoosters = HashMap<Item, PlantBoosterCompost>()

    init {
        addCompost(ItemLibrary.block_compost_normal.get(), 0.95, 0.95)
        // Named arguments leave the omitted multiplier at 1.0, so super compost gets growth 1.0
        // and disease 0.75.
        addCompost(ItemLibrary.block_compost_super.get(), disease = 0.75)
        addCompost(ItemLibrary.block_compost_swift.get(), growth = 0.9)
        addCompost(ItemLibrary.block_compost_potent.get(), disease = 0.5)
        addCompost(ItemLibrary.block_compost_rapid.get(), growth = 0.8)
        addCompost(ItemLibrary.block_compost_immune.get(), growth = 1.2, disease = 0.0)
        addCompost(ItemLibrary.block_compost_mega.get(), 0.6, 1.5)
        addCompost(ItemLibrary.block_compost_ultra.get(), 0.8, 0.5)
    }

    private fun addCompost(
        block: Block,
        growth: Double = 1.0,
        disease: Double = 1.0
    ) {
        val booster = PlantBoosterCompost(block, growth, disease)
        boosters.add(booster)
        // Keyed by the block's item form so that getCompostBooster can take an item; adding one
        // block twice replaces the map entry but keeps both in the list.
        compostBoosters[block.asItem()] = booster
    }

    fun getCompostBooster(item: Item): PlantBoosterCompost? {
        return compostBoosters[item]
    }

    fun findMatchingBooster(world: Level, pos: BlockPos) : PlantBooster? {
        return boosters.firstOrNull { it.matches(world, pos) }
    }

}
