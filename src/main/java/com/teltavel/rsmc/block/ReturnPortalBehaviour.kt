package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity

/** Where a return portal sends an entity that enters it. */
fun interface ReturnPortalBehaviour {
    fun teleport(entity: Entity, world: ServerLevel, pos: BlockPos)
}
