/*
 * Records where altar ruins blocks are in a server level and finds the nearest one for a rune kit.
 * Positions live in a saved BlockPositionData stored under "blockPositions" in the level's data
 * storage, which is fetched or created on every call. A separate PregenPositionData under
 * "pregenPositions" can hold one fixed position per material, and that position overrides the
 * search. Methods that take a plain Level return null or do nothing when it is not a ServerLevel.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.BlockPositionData
import com.teltavel.rsmc.world.PregenPositionData
import com.teltavel.rsmc.world.getSpawn

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.Heightmap

object RuinsLocator {

    /**
     * Maps each rune kit's ruins block to its recorded positions. Unlike findNearestRuins, it does
     * not drop positions whose block has since been removed.
     */
    fun getRuins(world: Level): Map<Block, List<BlockPos>>? {
        val data = (world as? ServerLevel)?.let { getBlockPositions(it) } ?: return null
        val out = hashMapOf<Block, List<BlockPos>>()

        ItemLibrary.runeKits.forEach {
            out[it.ruins] = data.getPositions(it.ruins)
        }

        return out
    }

    fun addAltarRuins(world: Level, block: Block, pos: BlockPos) {
        val data = (world as? ServerLevel)?.let { getBlockPositions(it) } ?: return
        data.addPosition(block, pos)
    }

    private fun getBlockPositions(level: ServerLevel): BlockPositionData {
        // computeIfAbsent loads the saved data or builds an empty instance, then hands back that
        // cached instance on later calls for the same level.
        return level.dataStorage.computeIfAbsent({ BlockPositionData.load(it) }, ::BlockPositionData, "blockPositions")
    }

    fun getRuinsCount(world: ServerLevel, block: Block): Int {
        return getBlockPositions(world).getPositions(block).size
    }

    fun getPregenData(level: ServerLevel): PregenPositionData {
        return level.dataStorage.computeIfAbsent({ PregenPositionData.load(it) }, ::PregenPositionData, "pregenPositions")
    }

    fun findRuinsForLevel(world: Level, altarLevel: Level): BlockPos? {
        // Level paths have the form "runecrafting/<name>", as built in RunecraftingDimensionData,
        // so removing the prefix leaves the rune name used to look up the kit.
        val runeKit = ItemLibrary.runeKits.get(altarLevel.dimension().location().path.replace("runecrafting/", ""))
            ?: return null
        val nearest = findNearestRuins(runeKit, world, world.getSpawn()) ?: return null
        // Land somewhere within 5 blocks of the ruins, on the surface
        val x = world.random.nextInt(11) - 5
        val z = world.random.nextInt(11) - 5
        // The WORLD_SURFACE_WG heightmap replaces y with the generated surface height of the
        // offset column, so the ruins' own y is dropped. For example, random values 0 and 10 shift
        // the point by (-5, 0, 5).
        return world.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, nearest.offset(x, 0, z))
    }

    fun findNearestRuins(runeItemKit: RuneItemKit, world: Level, pos: BlockPos): BlockPos? {
        val level = (world as? ServerLevel) ?: return null

        // A pregenerated position for this material is returned as is, skipping the stored list
        // and the block check.
        val preset = getPregenData(level).get(runeItemKit.materialName)
        if (preset != null) return preset

        val target = runeItemKit.ruins
        val data = getBlockPositions(level)

        val list = data.getPositions(target)
        if (list.isEmpty()) return null
        val locationsToRemove = HashSet<BlockPos>()
        val positions = HashSet<BlockPos>()

        // Drop recorded positions whose ruins block is no longer there
        list.forEach {
            when (world.getBlockState(it).block) {
                target -> positions += it
                else -> locationsToRemove += it
            }
        }

        // Entries whose ruins block is gone are removed from the saved data here, even when no
        // valid ruins remain and the result is null.
        data.removeAll(target, locationsToRemove)
        // The squared distance gives the same order as the true distance without a square root.
        // For example, offsets (3, 0, 4) score 25.
        return positions.minByOrNull {
            val x = it.x - pos.x
            val y = it.y - pos.y
            val z = it.z - pos.z
            x * x + y * y + z * z
        }
    }
}
