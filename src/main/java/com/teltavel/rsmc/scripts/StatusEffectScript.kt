/*
 * Hooks for a scripted status effect: a check on whether it may be applied to a target, then calls
 * for being applied, ticking and expiring, each given the effect instance and the world.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.statuseffects.StatusEffectInstance

interface StatusEffectScript : BaseScript {
    fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper): Boolean
    fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper)
    fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper)
    fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper)
}
