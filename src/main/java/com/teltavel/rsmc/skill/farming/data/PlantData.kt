package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.environment.UnderwaterEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/**
 * How a plant grows in a farming patch: [phases] of [phaseTime] ticks each.
 */
interface PlantData {
    val phases: Int
    val seed: ItemSeed
    val block: Block
    val generator: BlockGenerator
    val plantSeed: SkillRequirements
    val checkHealth: SkillRequirements
    val phaseTime: Int
    val diseaseChance: Double
    val farmingPatch: FarmingPatch
    /** Null: any environment. */
    val farmingEnvironment: FarmingEnvironment? get() = null
    /** What the patch stands in and leaves behind: water under water, else air. */
    val medium: Block get() = if (farmingEnvironment == UnderwaterEnvironment) Blocks.f_49990_ else Blocks.f_50016_

    /** Adds the seed's Farming guide under "guide.farming.<type>.category". */
    fun initGuide(level: Int, type: String) {
        val stack = seed.getStack()
        val guide = ItemGuide(level, stack, TranslatableComponent("guide.farming.$type.notification", stack.m_41786_()), TranslatableComponent("guide.farming.$type.description", stack.m_41786_()))
        Skills.FARMING.skillGuide.addGuide(guide, "guide.farming.$type.category")
    }
}
