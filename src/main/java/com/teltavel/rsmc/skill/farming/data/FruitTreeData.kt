/*
 * Builds a fruit tree's farming settings from a fruit item kit. The seed, farming block and
 * generator come from the kit, while the 6 phases and phase length are fixed. Rewards come from
 * the kit's experience, and a tropical environment is set. It then registers a "fruit" guide at
 * the kit's level.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.TropicalEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.BorderedPatch
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.world.level.block.Block

class FruitTreeData(
  kit: FruitItemKit
) : PlantData {
  override val seed: ItemSeed = kit.seed
  override val block: Block = kit.plants.farming.get()
  override val generator = kit.feature as BlockGenerator
  override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
  /**
   * The health-check reward is experience squared, so experience 20 gives 400 while planting gives
   * 20.
   */
  override val checkHealth = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * kit.experience)
  /**
   * Unlike bushes, the phase count and timing ignore the kit.
   */
  override val phases = 6
  override val phaseTime = 36000

  override val diseaseChance = 0.25

  override val farmingPatch: BorderedPatch = FarmingPatches.fruit
  /**
   * BushData sets no environment of its own.
   */
  override val farmingEnvironment = TropicalEnvironment

  init {
    initGuide(kit.level, "fruit")
  }
}
