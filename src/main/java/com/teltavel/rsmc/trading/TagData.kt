package com.teltavel.rsmc.trading

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.saveddata.SavedData

/** Saved data of a level holding one tag, written as it is. */
class TagData(val tag: CompoundTag = CompoundTag()) : SavedData() {
    override fun m_7176_(tag: CompoundTag) = tag.m_128391_(this.tag)

    companion object {
        fun of(level: ServerLevel, name: String): TagData = level.dataStorage.computeIfAbsent({ TagData(it) }, { TagData() }, name)
    }
}
