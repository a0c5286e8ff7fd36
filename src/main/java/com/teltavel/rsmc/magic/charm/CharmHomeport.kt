package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.world.getDouble
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.levelgen.Heightmap
import kotlin.math.floor

object CharmHomeport : CharmBehavior {

    override fun onRightClick(power: Double, source: ItemStack, world: Level, player: Player): Boolean {
        // Falls back to the world spawn when the player has no respawn position, such as a bed
        val spawn = (player as? ServerPlayer)?.respawnPosition ?: BlockPos(
                world.levelData.xSpawn,
                world.levelData.ySpawn,
                world.levelData.zSpawn
        )

        // Moves the player the fraction `power` of the way toward spawn on x and z only. For
        // example, x=100, spawn x=0 and power 0.5 land at x=50.
        val distToSpawn = spawn.getDouble().subtract(player.position())
        val xDist = power * distToSpawn.x
        val zDist = power * distToSpawn.z
        val translatedPos = player.position().add(xDist, 0.0, zDist)
        // The height comes from the surface heightmap at the column holding the position, so the
        // player is placed on top of the ground.
        val topPos = world.getHeight(
                Heightmap.Types.WORLD_SURFACE, floor(translatedPos.x).toInt(), floor(translatedPos.z).toInt())
        player.setPos(translatedPos.x, topPos.toDouble(), translatedPos.z)
        ItemJewelry.useCharges(source, 10, player)
        return true
    }
}
