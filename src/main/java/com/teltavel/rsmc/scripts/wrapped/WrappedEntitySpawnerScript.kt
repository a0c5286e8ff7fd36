/*
 * Adapts a dynamic script to EntitySpawnerScript by calling the script's onSpawn with the entity
 * and the world.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.EntitySpawnerScript

/** Only an explicit false stops the spawn. */
class WrappedEntitySpawnerScript(private val script: InvocableScript) : EntitySpawnerScript {
    /**
     * Anything but a Boolean false, including null or a number, lets the entity spawn.
     */
    override fun onSpawn(entity: EntityWrapper, world: WorldWrapper) = script.invoke("onSpawn", entity, world) != false
}
