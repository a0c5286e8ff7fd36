/*
 * Generator for EntitySpawner that creates an item entity for stack, but only when no matching
 * item entity already lies within boundingBox.
 */
package com.teltavel.rsmc.spawner

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB

class ItemSpawner(private val stack: ItemStack, private val boundingBox: AABB) : (Level) -> Entity? {

    override operator fun invoke(world: Level): Entity? {
        if (world.f_46443_) return null

        val entities = world.m_142425_(EntityType.f_20461_, boundingBox) { true }

        val entity = entities.firstOrNull { ItemStack.m_150942_(stack, it.m_32055_()) }

        // One match in the box is enough to stop the spawn, so repeated calls create nothing while
        // a matching entity remains.
        if (entity != null) return null

        return EntityType.f_20461_.m_20615_(world)?.also {
            it.m_32045_(stack.m_41777_())
        }
    }

}
