/*
 * Sends an entity into a rune dimension. placeEntity first has the generator build the altar in
 * the destination level, then picks a portal at random with that level's f_46441_. It then moves
 * the entity returned by repositionEntity.apply(false) onto that portal.
 */
package com.teltavel.rsmc.world.teleporter

import com.teltavel.rsmc.world.runecrafting.AltarGenerator
import java.util.function.Function
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraftforge.common.util.ITeleporter

/** Builds the rune dimension's altar if needed, then puts the entity at one of its portals. */
class RuneDimensionTeleporter(private val generator: AltarGenerator) : ITeleporter {
    override fun placeEntity(entity: Entity, currentWorld: ServerLevel, destWorld: ServerLevel, yaw: Float, repositionEntity: Function<Boolean, Entity>): Entity {
        generator.generate(destWorld)
        // nextInt(size) yields 0 to size - 1, and it throws when portals is empty, so a generator
        // must offer at least one portal.
        val portal = generator.portals[destWorld.f_46441_.nextInt(generator.portals.size)]
        return repositionEntity.apply(false).also {
            // Adds 0.5 to x and z but not to y. A portal at (3, 65, 7) gives 3.5, 65.0, 7.5.
            it.m_6021_(portal.m_123341_() + 0.5, portal.m_123342_().toDouble(), portal.m_123343_() + 0.5)
        }
    }
}
