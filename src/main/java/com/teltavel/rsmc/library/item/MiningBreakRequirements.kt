/*
 * Assigns the four constructor requirements to blocks in the BreakRequirements it receives:
 * essenceReq and gemReq to the essence and gem ore blocks, quartzReq to Blocks.f_50331_, and
 * quarryReq to every entry of ItemLibrary.quarryBlocks.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.level.block.Blocks

internal class MiningBreakRequirements(private val essenceReq: SkillRequirements, private val gemReq: SkillRequirements, private val quartzReq: SkillRequirements, private val quarryReq: SkillRequirements) : Function1<BreakRequirements, Unit> {
    override fun invoke(builtin: BreakRequirements) {
        builtin.set(ItemLibrary.block_ore_essence.get().m_5456_(), essenceReq)
        builtin.set(ItemLibrary.block_ore_gem.get().m_5456_(), gemReq)
        builtin.set(Blocks.f_50331_.m_5456_(), quartzReq)
        ItemLibrary.quarryBlocks.forEach {
            builtin.set(it.m_5456_(), quarryReq)
        }
    }
}
