/*
 * Feature with no configuration that places one rune essence portal block: m_142674_ writes the
 * state from m_49966_ on block_portal_rune_essence at the context's m_159777_ position in the
 * m_159774_ level, sends it with UPDATE_CLIENTS and always returns true.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

object RuneEssencePortalFeature : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val portal = ItemLibrary.block_portal_rune_essence.get().m_49966_()
        context.m_159774_().m_7731_(context.m_159777_(), portal, Block.UPDATE_CLIENTS)
        return true
    }
}
