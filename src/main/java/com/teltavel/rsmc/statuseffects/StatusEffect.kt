/*
 * Pairs weighted particle colors with scripts that gate and react to a status effect's lifecycle.
 * Def.process builds each effect from plugin data and registers it in StatusEffects under its
 * name. Each field comes from its own definition, else from the parent effect, else empty. At run
 * time, shouldEffectBeApplied gates application. onEffectApplied, tick and onEffectExpired then
 * forward to each script in list order.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.scripts.wrapped.WrappedStatusEffectScript
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

class StatusEffect(
    private val colorsList: List<WeightedObject<Triple<Double, Double, Double>>>,
    private val scripts: List<StatusEffectScript>
    ) : PluginObject {

	fun doParticleEffect(world: Level, pos: Vec3, size: Double) {
		// With no colors, nothing is drawn and doRSMCParticles is not reached.
		if (colorsList.isEmpty()) {
            return
        }
		// Destructured through the component1 to component3 extensions imported from
		// com.teltavel.rsmc.world.
		val (x, y, z) = pos
		doRSMCParticles(colorsList, 8, world, x, y, z, size)
	}

    fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper): Boolean {
        // Every script must agree. all stops at the first false, so later scripts are not asked,
        // and an empty list returns true.
        return scripts.all { it.shouldEffectBeApplied(target, world) }
    }

    fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scripts.forEach { it.onEffectApplied(target, effect, world) }
    }

    fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scripts.forEach { it.tick(target, effect, world) }
    }

    fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scripts.forEach { it.onEffectExpired(target, effect, world) }
    }

    class Def(val colors: Array<WeightedColorDef>?, val scripts: Array<ScriptDef>?) : PluginDef<StatusEffect> {

        override fun process(name: String, parent: StatusEffect?, manager: PluginManager) {
            // For example, when colors is null and a parent exists, the parent's colorsList is
            // reused; with no parent, it is empty. Scripts fall back the same way whenever
            // manager.resolve returns null.
            val colorsList = colors?.resolve() ?: parent?.colorsList ?: emptyList()
            val scriptsList = manager.resolve(scripts) { WrappedStatusEffectScript(it) } ?: parent?.scripts ?: emptyList()

            StatusEffects[name] = StatusEffect(colorsList, scriptsList)
        }

    }

}
