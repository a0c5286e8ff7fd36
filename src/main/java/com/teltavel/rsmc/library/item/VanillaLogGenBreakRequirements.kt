/*
 * Gives the same logBreakRequirement to each of the eight listed *_gen log and stem blocks, keyed
 * by each block's m_5456_() value in the BreakRequirements it receives.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraftforge.registries.RegistryObject

internal class VanillaLogGenBreakRequirements(private val logBreakRequirement: SkillRequirements) : Function1<BreakRequirements, Unit> {
    override fun invoke(builtin: BreakRequirements) {
        arrayOf<RegistryObject<BlockLogGen>>(
            ItemLibrary.oak_log_gen,
            ItemLibrary.birch_log_gen,
            ItemLibrary.spruce_log_gen,
            ItemLibrary.jungle_log_gen,
            ItemLibrary.acacia_log_gen,
            ItemLibrary.dark_oak_log_gen,
            ItemLibrary.crimson_stem_gen,
            ItemLibrary.warped_stem_gen).forEach {
            // get() resolves each RegistryObject when invoke runs, so these blocks must already be
            // registered by then.
            builtin.set(it.get().m_5456_(), logBreakRequirement)
        }
    }
}
