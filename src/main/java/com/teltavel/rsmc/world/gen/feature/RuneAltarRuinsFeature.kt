/*
 * Places one ruins block for a rune kit during world generation and records it through
 * RuinsLocator.addAltarRuins. Under RANDOM the block goes where the generator calls. Under PRESET
 * it goes only to the position stored for kit.materialName, and only when the call falls in that
 * position's chunk column. A missing preset returns false.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** Places the kit's altar ruins and records them; PRESET places them only at the preset position's x and z, on the surface. */
class RuneAltarRuinsFeature(private val kit: RuneItemKit) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    enum class GenerationType { PRESET, RANDOM }

    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val world = context.m_159774_()
        var pos = context.m_159777_()
        if (RSMCConfig.runeAltarGenerationType.get() == GenerationType.PRESET) {
            val preset = RuinsLocator.getPregenData(world.m_6018_())[kit.materialName] ?: return false
            // shr 4 gives the 16-block chunk coordinate. Preset x 37 and call x 40 both give 2 and
            // pass; call x 48 gives 3 and fails.
            if (preset.m_123341_() shr 4 != pos.m_123341_() shr 4 || preset.m_123343_() shr 4 != pos.m_123343_() shr 4) return false
            // Only x and z come from the preset. y is read from the WORLD_SURFACE_WG heightmap at
            // that column, so the stored y is not used.
            pos = BlockPos(preset.m_123341_(), world.getHeight(Heightmap.Types.WORLD_SURFACE_WG, preset.m_123341_(), preset.m_123343_()), preset.m_123343_())
        }
        world.m_7731_(pos, kit.ruins.m_49966_(), Block.UPDATE_CLIENTS)
        RuinsLocator.addAltarRuins(world.m_6018_(), kit.ruins, pos)
        return true
    }
}
