/*
 * Grows one tree of logs under a cap of leaves. World generation reaches it through m_142674_,
 * which forwards the context's level, random and origin to generate, and BlockGenerator callers
 * call generate directly. The log and leaf blocks are functions, called again on every placement.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.world.BlockGenerator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** A tree of the given log and leaves: a straight trunk of 4-6 logs under a cap of leaves. */
abstract class RSMCTreeFeature(private val log: () -> Block, private val leaves: () -> Block) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_), BlockGenerator {

    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>) =
        generate(context.m_159774_(), context.random(), context.m_159777_())

    override fun generate(world: WorldGenLevel, random: Random, pos: BlockPos): Boolean {
        // Nothing is placed, and false is returned, unless m_60795_ holds for the state at pos and
        // fails for the state just below it.
        if (!world.m_8055_(pos).m_60795_() || world.m_8055_(pos.m_7495_()).m_60795_()) return false
        // nextInt(3) gives 0 to 2, so the trunk has 4, 5 or 6 logs. With height 5, offsets 0 to 4
        // get logs and top is offset 4.
        val height = 4 + random.nextInt(3)
        for (y in 0 until height) world.m_7731_(pos.m_6630_(y), log().m_49966_(), Block.UPDATE_CLIENTS)
        val top = pos.m_6630_(height - 1)
        // dy -2 and -1 use r = 2, a 5x5 square. dy 0 and 1 use r = 1, a 3x3 square. Only positions
        // where m_60795_ holds get leaves.
        for (dy in -2..1) {
            val r = if (dy < 0) 2 else 1
            for (dx in -r..r) for (dz in -r..r) {
                val p = top.m_142082_(dx, dy, dz)
                if (world.m_8055_(p).m_60795_()) world.m_7731_(p, leaves().m_49966_(), Block.UPDATE_CLIENTS)
            }
        }
        return true
    }
}
