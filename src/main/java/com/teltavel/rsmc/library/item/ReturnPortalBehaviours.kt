package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.ReturnPortalBehaviour
import com.teltavel.rsmc.world.getSpawn
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import java.util.function.Function
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraftforge.common.util.ITeleporter

/** Sends an entity from an altar dimension back to the overworld, near that rune's ruins (RuinsLocator.findRuinsForLevel), or to its spawn when none is known. */
object ReturnPortalRuinsBehaviour : ReturnPortalBehaviour by ReturnPortalBehaviour({ entity, world, _ ->
    val overworld = world.m_142572_().m_129783_()
    returnTo(entity, overworld, RuinsLocator.findRuinsForLevel(overworld, world) ?: overworld.getSpawn())
})

/** Sends an entity from the rune essence dimension back to the overworld spawn. */
object ReturnPortalRuneEssenceBehaviour : ReturnPortalBehaviour by ReturnPortalBehaviour({ entity, world, _ ->
    val overworld = world.m_142572_().m_129783_()
    returnTo(entity, overworld, overworld.getSpawn())
})

private fun returnTo(entity: Entity, level: ServerLevel, pos: BlockPos) {
    entity.changeDimension(level, object : ITeleporter {
        override fun placeEntity(entity: Entity, currentWorld: ServerLevel, destWorld: ServerLevel, yaw: Float, repositionEntity: Function<Boolean, Entity>): Entity =
            repositionEntity.apply(false).also { it.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_().toDouble(), pos.m_123343_() + 0.5) }
    })
}
