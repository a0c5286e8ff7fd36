package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature

/**
 * A plant that does not grow in phases: its patch becomes the plant after [minDelay] ticks, without
 * disease. [count], [lifeSpan] and [regrowthChance] are not read yet.
 */
class StaticPlantData(
    val minDelay: Int,
    val count: Int,
    override val seed: ItemSeed,
    val farming: Block,
    val feature: Feature<*>,
    val requirementsToPlant: SkillRequirements,
    val requirementsHarvest: SkillRequirements,
    val lifeSpan: Int,
    val regrowthChance: Double,
    val patch: FarmingPatch,
    val environment: FarmingEnvironment
) : PlantData {
    override val phases get() = 1
    override val block get() = farming
    override val generator get() = feature as BlockGenerator
    override val plantSeed get() = requirementsToPlant
    override val checkHealth get() = requirementsHarvest
    override val phaseTime get() = minDelay
    override val diseaseChance get() = 0.0
    override val farmingPatch get() = patch
    override val farmingEnvironment get() = environment
}
