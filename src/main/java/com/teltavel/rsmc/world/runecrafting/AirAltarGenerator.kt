/*
 * Builds the air altar area. generate places the rsmc:air_altar template at structurePosition,
 * then makes 720 tree attempts at spots that randomOffset picks 14 to 127 blocks out from center.
 * addLayers supplies the flat-world layer stack. The check for kit_air.altar runs first, so a
 * level that already has the altar is left alone, and nothing is placed unless the level is a
 * ServerLevel.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.BlockGenerator
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings

object AirAltarGenerator : AltarGenerator {
    private val center = BlockPos(0, 64, 0)
    private val structurePosition = center.m_142082_(-10, -7, -10)
    private const val MINIMUM_OFFSET = 14
    private const val MAXIMUM_OFFSET = 128
    private const val GROUND_OFFSET = -8

    override val portals = arrayOf(center.m_142082_(-3, 1, 7))

    override fun generate(world: Level) {
        if (world.m_8055_(center.m_7494_()).m_60734_() == ItemLibrary.kit_air.altar) return
        (world as? ServerLevel)?.let {
            val manager = it.m_8875_()
            val altar = manager.m_163774_(ResourceLocation("rsmc", "air_altar"))
            altar?.ifPresent { template ->
                template.m_74536_(world as ServerLevelAccessor, structurePosition, structurePosition, StructurePlaceSettings(), world.f_46441_, 4)
            }

            // Scatter trees around the altar, mostly common ones with the occasional oak
            val rand = world.f_46441_.asKotlinRandom()
            // Each of the 720 attempts picks oak when nextInt(10) == 0, about one in ten, so
            // roughly 72 oak against 648 common trees; every tree starts at center with (0,
            // GROUND_OFFSET + 1, 0), that is (0, -7, 0).
            repeat(2 * 360) {
                val generator = if (rand.nextInt(10) == 0) ItemLibrary.kit_wood_oak.feature else ItemLibrary.kit_wood_common.feature
                (generator as BlockGenerator).generate(world as WorldGenLevel, world.f_46441_, randomOffset(center.m_142082_(0, GROUND_OFFSET + 1, 0), rand))
            }
        }
    }

    /**
     * Four layers added in order to the caller's list; their first arguments sum to 57 (1 + 52 + 3
     * + 1).
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
        layers.add(FlatLayerInfo(52, Blocks.f_50069_))
        layers.add(FlatLayerInfo(3, Blocks.f_50493_))
        layers.add(FlatLayerInfo(1, Blocks.f_50440_))
    }

    // Picks a random point on the same level, between MINIMUM_OFFSET and MAXIMUM_OFFSET blocks away
    private fun randomOffset(origin: BlockPos, rand: Random): BlockPos {
        val angle = rand.nextDouble() * 2 * Math.PI
        // nextInt leaves out its upper bound, so distance runs 14..127, and toInt truncates toward
        // zero: distance 20 at angle 2.0 rad gives x = -8, z = 18.
        val distance = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        val x = distance * cos(angle)
        val z = distance * sin(angle)
        return origin.m_142082_(x.toInt(), 0, z.toInt())
    }
}
