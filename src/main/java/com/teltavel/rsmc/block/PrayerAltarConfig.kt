/*
 * Works out the experience multiplier for a prayer altar from the lit burners around it. getConfig
 * gives an instance only when the block at pos is a BlockPrayerAltar.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

/**
 * The altar at pos. Each lit burner within 2 blocks adds half the base experience.
 */
class PrayerAltarConfig(private val world: Level, private val pos: BlockPos) {
    companion object {
        fun getConfig(world: Level, pos: BlockPos): PrayerAltarConfig? =
            if (world.m_8055_(pos).m_60734_() is BlockPrayerAltar) PrayerAltarConfig(world, pos) else null
    }

    fun getMultiplier(player: Player): Double {
        var lit = 0
        // The box is 5 by 3 by 5 around pos, 75 positions including the altar itself. For example,
        // three lit burners give 1 + 0.5 × 3 = 2.5.
        for (x in -2..2) for (y in -1..1) for (z in -2..2)
            if ((world.m_7702_(pos.m_142082_(x, y, z)) as? TileEntityBurner)?.isBurning == true) lit++
        return 1.0 + 0.5 * lit
    }
}
