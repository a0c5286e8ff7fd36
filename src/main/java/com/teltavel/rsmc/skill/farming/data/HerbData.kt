/*
 * Builds a herb's plant data from its kit, always with 4 phases, so 4 × 12000 = 48000 ticks, and a
 * Farming requirement of the kit's level and experience for planting and checking health.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.BorderedPatch
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

/** Four phases of half a day, as crops and bushes have. */
class HerbData(kit: HerbItemKit) : PlantData {
    override val phases = 4
    override val seed = kit.seed
    override val block = kit.farming
    override val generator = kit.feature as BlockGenerator
    override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    override val checkHealth = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    override val phaseTime = 24000 / 2
    override val diseaseChance = 0.2
    override val farmingPatch: BorderedPatch = FarmingPatches.herb

    /**
     * Runs after the properties, so seed is set when initGuide reads it.
     */
    init {
        initGuide(kit.level, "herb")
    }
}
