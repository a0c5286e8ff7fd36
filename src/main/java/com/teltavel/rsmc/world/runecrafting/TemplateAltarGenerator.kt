/*
 * Builds a rune's altar from the structure template rsmc:<rune>_altar, placed from
 * structurePosition, which is taken by m_142082_(-10, -7, -10) from the centre at (0, 64, 0). It
 * exposes a single portal, so a teleporter choosing among portals always lands on that one. The
 * kit comes through a function, so it is read only when generate runs.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings

/** Places the template rsmc:<rune>_altar once, around the centre, as the body altar does. */
abstract class TemplateAltarGenerator(private val rune: String, private val kit: () -> RuneItemKit) : AltarGenerator {
    private val center = BlockPos(0, 64, 0)
    private val structurePosition = center.m_142082_(-10, -7, -10)

    override val portals = arrayOf(center.m_142082_(0, 1, 7))

    override fun generate(world: Level) {
        // Finding the kit's altar block at center.m_7494_() is taken to mean the structure is
        // already there, and the call ends. A level that is not a ServerLevel, or a template the
        // manager does not return, places nothing.
        if (world.m_8055_(center.m_7494_()).m_60734_() == kit().altar) return
        (world as? ServerLevel)?.let { level ->
            level.m_8875_().m_163774_(ResourceLocation("rsmc", "${rune}_altar"))?.ifPresent { template ->
                template.m_74536_(world as ServerLevelAccessor, structurePosition, structurePosition, StructurePlaceSettings(), world.f_46441_, 4)
            }
        }
    }
}
