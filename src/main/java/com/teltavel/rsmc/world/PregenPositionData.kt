/*
 * Stores one position per name, written by m_7176_ as one entry per name and read back by load.
 * set replaces any earlier position for that name and calls m_77762_. get gives null for a name
 * that was never set.
 */
package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.world.level.saveddata.SavedData

/** Preset ruins positions by rune name. */
class PregenPositionData : SavedData() {
    private val positions = hashMapOf<String, BlockPos>()

    operator fun get(name: String): BlockPos? = positions[name]

    operator fun set(name: String, pos: BlockPos) {
        positions[name] = pos
        m_77762_()
    }

    override fun m_7176_(tag: CompoundTag): CompoundTag {
        positions.forEach { (name, pos) -> tag.m_128365_(name, NbtUtils.m_129224_(pos)) }
        return tag
    }

    companion object {
        fun load(tag: CompoundTag) = PregenPositionData().apply {
            tag.m_128431_().forEach { positions[it] = NbtUtils.m_129239_(tag.m_128469_(it)) }
        }
    }
}
