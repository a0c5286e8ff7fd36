/*
 * Adapts a dynamic script to StatusEffectScript: each hook calls the script function of the same
 * name with the same arguments.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.statuseffects.StatusEffectInstance

/** Only an explicit false keeps the effect from being applied. */
class WrappedStatusEffectScript(private val script: InvocableScript) : StatusEffectScript {
    /**
     * Only a Boolean false blocks the effect; null, a number or any other value lets it be
     * applied.
     */
    override fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper) = script.invoke("shouldEffectBeApplied", target, world) != false

    /**
     * The results of this hook and of the tick and expiry hooks are discarded.
     */
    override fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        script.invoke("onEffectApplied", target, effect, world)
    }

    override fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        script.invoke("tick", target, effect, world)
    }

    override fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        script.invoke("onEffectExpired", target, effect, world)
    }
}
