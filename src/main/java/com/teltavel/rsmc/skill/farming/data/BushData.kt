/*
 * Builds a berry bush's farming settings from a berry item kit. It copies the kit's phases, seed,
 * farming block and world generator, and derives planting and health-check rewards from the kit's
 * level and experience. It then registers a "bush" guide at the kit's level.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.BorderedPatch
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.world.level.block.Block

class BushData(
  kit: BerryItemKit
) : PlantData {
  override val phases = kit.phases
  override val seed: ItemSeed = kit.seed
  override val block: Block = kit.plants.farming.get()
  /**
   * Throws ClassCastException if the kit's feature is not a BlockGenerator.
   */
  override val generator = kit.feature as BlockGenerator
  override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 3.0)
  /**
   * Health checks reward 50 times the kit's experience, against 3 times for planting; experience
   * 10 gives 500 against 30.
   */
  override val checkHealth = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 50.0)
  /**
   * Each phase lasts 12000, half of 24000.
   */
  override val phaseTime = 24000 / 2

  override val diseaseChance = 0.2

  override val farmingPatch: BorderedPatch = FarmingPatches.bush

  /**
   * Runs after every property above is set, so initGuide sees them all.
   */
  init {
    initGuide(kit.level, "bush")
  }
}
