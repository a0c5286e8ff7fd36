/*
 * Base for per-player crafting state: a fixed-size SimpleContainer plus an integer progress
 * counter measured against each subclass's requiredProgress. write and read store both, with
 * progress under the "progress" key.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.Container
import net.minecraft.world.SimpleContainer

abstract class MultiInventoryData(size: Int) {
    companion object {
        private const val KEY_PROGRESS = "progress"
    }

    open fun writeAdditional(nbt: CompoundTag) {}
    open fun readAdditional(nbt: CompoundTag) {}

    val inventory: Container = SimpleContainer(size)

    var progress: Int = 0
    val complete: Boolean get() = progressPercent >= 1f

    abstract val requiredProgress: Float

    val progressPercent: Float get() {
        val requiredProgress = this.requiredProgress
        // A requirement of zero or less reports 0, so complete stays false. For example, progress
        // 50 of 100 gives 0.5.
        return if(requiredProgress <= 0f) 0f else (progress / this.requiredProgress)
    }

    fun resetProgress() {
        progress = 0
    }

    fun write(nbt: CompoundTag) {
        inventory.write(nbt)
        nbt.m_128405_(KEY_PROGRESS, progress)
    }

    fun read(nbt: CompoundTag) {
        inventory.read(nbt)
        progress = nbt.m_128451_(KEY_PROGRESS)
    }
}
