/*
 * Builds the blood altar: generateBase lays a round walled pool of radius BARRIER_RADIUS around
 * center, then generate places the rsmc:blood_altar template at structurePosition. ring and circle
 * pick grid cells by squared distance from the middle and write each one with UPDATE_CLIENTS. The
 * pool is built for any Level, but the template is placed only on a ServerLevel.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings

object BloodAltarGenerator : AltarGenerator {
    private val center = BlockPos(0, 64, 0)

    override val portals = arrayOf(center.m_142082_(7, 0, 7))
    private val structurePosition = center.m_142082_(-12,-2,-12)
    private const val BARRIER_RADIUS = 18

    override fun generate(world: Level) {
        if (world.m_8055_(center.m_7494_()).m_60734_() == ItemLibrary.kit_blood.altar) return
        // Runs before the template, so the template goes down over the finished pool.
        generateBase(world)
        (world as? ServerLevel)?.let { level ->
            val manager = level.m_8875_()
            val altar = manager.m_163774_(ResourceLocation("rsmc", "blood_altar"))
            altar?.ifPresent { template ->
                template.m_74536_(world as ServerLevelAccessor, structurePosition, structurePosition, StructurePlaceSettings(), world.f_46441_, 4)
            }
        }
    }

    // Builds the walled pool surrounding the altar
    private fun generateBase(world: Level) {
        val pink = Blocks.f_50293_.m_49966_()
        val red = Blocks.f_50301_.m_49966_()

        // Seven levels: a full pink disc at m_6625_(3), then rings in the order pink, pink, red,
        // f_50504_, red, pink.
        circle(world, center.m_6625_(3), pink, BARRIER_RADIUS)
        ring(world, center.m_6625_(2), pink, BARRIER_RADIUS)
        ring(world, center.m_6625_(1), pink, BARRIER_RADIUS)
        ring(world, center, red, BARRIER_RADIUS)
        ring(world, center.m_6630_(1), Blocks.f_50504_.m_49966_(), BARRIER_RADIUS)
        ring(world, center.m_6630_(2), red, BARRIER_RADIUS)
        ring(world, center.m_6630_(3), pink, BARRIER_RADIUS)

        val water = Blocks.f_49990_.m_49966_()
        // Water fills radius 17 (x² + z² below 306) on the level of the second pink ring, inside
        // that ring's band of 307..341.
        circle(world, center.m_6625_(2), water, BARRIER_RADIUS - 1)
    }

    private fun ring(world: Level, pos: BlockPos, block: BlockState, radius: Int) {
        // Cells with r² - r < x² + z² < r² + r are set; for radius 18 that is 307..341, so (18, 0)
        // at 324 is set and (17, 0) at 289 is not.
        val rp = radius * radius + radius
        val rm = radius * radius - radius
        for (x in -radius .. radius) {
            val x2 = x * x
            for (z in -radius .. radius) {
                val z2 = z * z
                if (x2 + z2 in rm+1 until rp) {
                    world.m_7731_(pos.m_142082_(x, 0, z), block, Block.UPDATE_CLIENTS)
                }
            }
        }
    }

    private fun circle(world: Level, pos: BlockPos, block: BlockState, radius: Int) {
        // Same outer bound as ring with no inner bound, so every cell ring would set is filled
        // plus the whole interior; radius 18 fills x² + z² up to 341.
        val rp = radius * radius + radius
        for (x in -radius .. radius) {
            val x2 = x * x
            for (z in -radius .. radius) {
                val z2 = z * z
                if (x2 + z2 < rp) {
                    world.m_7731_(pos.m_142082_(x, 0, z), block, Block.UPDATE_CLIENTS)
                }
            }
        }
    }
}
