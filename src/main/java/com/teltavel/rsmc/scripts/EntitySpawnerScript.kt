package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper

interface EntitySpawnerScript : BaseScript {
    /** False stops the entity from being added. */
    fun onSpawn(entity: EntityWrapper, world: WorldWrapper): Boolean
}
