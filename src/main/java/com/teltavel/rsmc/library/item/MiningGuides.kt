/*
 * Adds one guide entry for each block that MiningBreakRequirements covers, using the stack that
 * getStack gives for that block.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.level.block.Blocks

/**
 * Takes the same four requirements as MiningBreakRequirements, so guide entries match what breaking
 * these blocks demands.
 */
internal class MiningGuides(private val essenceReq: SkillRequirements, private val gemReq: SkillRequirements, private val quartzReq: SkillRequirements, private val quarryReq: SkillRequirements) : Function1<Guides, Unit> {
    override fun invoke(builtin: Guides) {
        builtin.addItemGuidesFromRequirements(ItemLibrary.block_ore_essence.get().getStack(), essenceReq, "mining.ore")
        builtin.addItemGuidesFromRequirements(ItemLibrary.block_ore_gem.get().getStack(), gemReq, "mining.ore")
        builtin.addItemGuidesFromRequirements(Blocks.f_50331_.getStack(), quartzReq, "mining.ore")
        // Quarry blocks share quarryReq and go under "mining.quarry", while the essence, gem and
        // f_50331_ entries all use "mining.ore". An empty quarryBlocks adds no quarry entries.
        ItemLibrary.quarryBlocks.forEach {
            builtin.addItemGuidesFromRequirements(it.getStack(), quarryReq, "mining.quarry")
        }
    }
}
