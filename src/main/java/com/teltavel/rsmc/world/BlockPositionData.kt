/*
 * Keeps, for each block, a list of recorded positions, saved by m_7176_ as one list tag under the
 * block's registry name and rebuilt by load. addPosition and removeAll change the map and then
 * call m_77762_. getPositions returns a copy, so a caller cannot change the stored list through
 * it.
 */
package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.saveddata.SavedData
import net.minecraftforge.registries.ForgeRegistries

/** Positions recorded per block, saved as block id -> list of positions. */
class BlockPositionData : SavedData() {
    /**
     * Each list keeps insertion order. addPosition does not check for an existing entry, so the
     * same position can appear twice.
     */
    private val positions = hashMapOf<Block, MutableList<BlockPos>>()

    fun getPositions(block: Block): List<BlockPos> = positions[block]?.toList() ?: emptyList()

    fun addPosition(block: Block, pos: BlockPos) {
        positions.getOrPut(block) { arrayListOf() }.add(pos)
        m_77762_()
    }

    fun removeAll(block: Block, toRemove: Collection<BlockPos>) {
        // For a block with no list, nothing changes, but m_77762_ still runs. Any entry equal to
        // one in toRemove is dropped, so duplicates all go.
        positions[block]?.removeAll(toRemove)
        m_77762_()
    }

    override fun m_7176_(tag: CompoundTag): CompoundTag {
        positions.forEach { (block, list) ->
            tag.m_128365_(block.registryName.toString(), ListTag().apply { list.forEach { add(NbtUtils.m_129224_(it)) } })
        }
        return tag
    }

    companion object {
        fun load(tag: CompoundTag) = BlockPositionData().apply {
            // A key that ForgeRegistries.BLOCKS does not resolve is skipped. Its positions are
            // then absent from the map, and the next m_7176_ does not write them.
            tag.m_128431_().forEach { key ->
                val block = ForgeRegistries.BLOCKS.getValue(ResourceLocation(key)) ?: return@forEach
                positions[block] = tag.m_128437_(key, 10).map { NbtUtils.m_129239_(it as CompoundTag) }.toMutableList()
            }
        }
    }
}
