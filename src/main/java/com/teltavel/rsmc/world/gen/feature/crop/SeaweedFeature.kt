/*
 * Places the seaweed plant block from ItemLibrary. It is reached by world generation through
 * m_142674_, which forwards to generate, or directly through BlockGenerator. The random source is
 * passed in but not read.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.BlockGenerator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** Places seaweed in water on a solid floor. */
object SeaweedFeature : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_), BlockGenerator {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>) =
        generate(context.m_159774_(), context.random(), context.m_159777_())

    override fun generate(world: WorldGenLevel, random: Random, pos: BlockPos): Boolean {
        val floor = world.m_8055_(pos.m_7495_()).m_60734_()
        // The block at pos must be Blocks.f_49990_. The block below must be neither
        // Blocks.f_49990_ nor Blocks.f_50016_. Any other case places nothing.
        if (world.m_8055_(pos).m_60734_() != Blocks.f_49990_ || floor == Blocks.f_49990_ || floor == Blocks.f_50016_) return false
        // Whatever m_7731_ returns becomes the result.
        return world.m_7731_(pos, ItemLibrary.seaweed.plant.m_49966_(), Block.UPDATE_CLIENTS)
    }
}
