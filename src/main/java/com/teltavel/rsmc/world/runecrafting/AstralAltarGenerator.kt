/*
 * Places five copies of the rsmc:astral_altar template, one for each entry in positions, each at
 * that entry with (-9, -7, -9) applied, and derives one portal for each copy.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings

object AstralAltarGenerator : AltarGenerator {
    private val center = BlockPos(0, 64, 0)
    private val positions = arrayOf(
        center,
        center.m_142082_(-37,3,-23),
        center.m_142082_(24,-6,-30),
        center.m_142082_(-35,-4,27),
        center.m_142082_(31,2,38),
    )
    /**
     * Mapped from positions in the same order, so portals[i] belongs to the copy at positions[i],
     * five in all.
     */
    override val portals = positions.map { it.m_142082_(0,2,6) }.toTypedArray()

    override fun generate(world: Level) {
        // Only the center copy is checked, so once it is found none of the five copies is placed
        // again.
        if (world.m_8055_(center.m_7494_()).m_60734_() == ItemLibrary.kit_astral.altar) return
        (world as? ServerLevel)?.let { level ->
            val manager = level.m_8875_()
            val altar = manager.m_163774_(ResourceLocation("rsmc", "astral_altar"))
            altar?.ifPresent { template ->
                positions.forEach {
                    template.m_74536_(world as ServerLevelAccessor, it.m_142082_(-9,-7,-9), it.m_142082_(-9,-7,-9), StructurePlaceSettings(), world.f_46441_, 4)
                }
            }
        }
    }
}
