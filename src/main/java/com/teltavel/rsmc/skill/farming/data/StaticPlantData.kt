package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature

/**
 * A plant that does not grow in phases: it appears after [minDelay], up to [count] at once, lives
 * [lifeSpan] ticks and may regrow with [regrowthChance].
 */
class StaticPlantData(
    val minDelay: Int,
    val count: Int,
    val seed: ItemSeed,
    val farming: Block,
    val feature: Feature<*>,
    val requirementsToPlant: SkillRequirements,
    val requirementsHarvest: SkillRequirements,
    val lifeSpan: Int,
    val regrowthChance: Double,
    val patch: FarmingPatch,
    val environment: FarmingEnvironment
)
