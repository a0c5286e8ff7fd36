/*
 * Places the rsmc:body_altar template once at structurePosition, which is center with (-17, 0,
 * -13), and gives one portal position. generate returns early when kit_body.altar is already found
 * at center.m_7494_(), and does nothing unless the level is a ServerLevel.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings

object BodyAltarGenerator : AltarGenerator {
    private val center = BlockPos(0, 64, 0)

    override val portals = arrayOf(center.m_142082_(-2, 1, 7))
    private val structurePosition = center.m_142082_(-17,0,-13)

    override fun generate(world: Level) {
        if (world.m_8055_(center.m_7494_()).m_60734_() == ItemLibrary.kit_body.altar) return
        (world as? ServerLevel)?.let { level ->
            val altar = level.m_8875_().m_163774_(ResourceLocation("rsmc", "body_altar"))
            // When the lookup holds no template, ifPresent skips the block, so nothing is placed
            // and no error is raised.
            altar?.ifPresent { template ->
                template.m_74536_(world as ServerLevelAccessor, structurePosition, structurePosition, StructurePlaceSettings(), world.f_46441_, 4)
            }
        }
    }
}
