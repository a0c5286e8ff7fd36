package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** Places seaweed in water on a solid floor. */
object SeaweedFeature : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val world = context.m_159774_()
        val pos = context.m_159777_()
        val floor = world.m_8055_(pos.m_7495_()).m_60734_()
        if (world.m_8055_(pos).m_60734_() != Blocks.f_49990_ || floor == Blocks.f_49990_ || floor == Blocks.f_50016_) return false
        return world.m_7731_(pos, ItemLibrary.seaweed.plant.m_49966_(), 2)
    }
}
