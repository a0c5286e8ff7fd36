/*
 * Builds a tree's plant data from its wood kit: 6 phases of 36000 ticks, 216000 in total, a
 * disease chance of 0.25, and a Farming requirement of the kit's level and experience for planting
 * and checking health.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.BorderedPatch
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

/** Six phases of a day and a half, as for fruit trees. */
class WoodTreeData(kit: WoodItemKit) : PlantData {
    override val phases = 6
    override val seed = kit.seed
    override val block = kit.farming
    /**
     * The cast throws if the kit's feature is not a BlockGenerator.
     */
    override val generator = kit.feature as BlockGenerator
    override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    override val checkHealth = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    override val phaseTime = 36000
    override val diseaseChance = 0.25
    override val farmingPatch: BorderedPatch = FarmingPatches.tree

    init {
        initGuide(kit.level, "tree")
    }
}
