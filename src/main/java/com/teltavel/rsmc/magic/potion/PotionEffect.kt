/*
 * Holds a potion effect as a display name plus a list of scripts, and builds it from plugin
 * definitions. Def.process fills each field from the definition, then the parent effect, then a
 * default, and stores the result in PotionEffects under its name. Consuming or using an effect
 * runs the scripts through use, which keeps the first successful result, else the first non-null
 * one. If no script returns anything, a fixed failure message is returned instead.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessage
import com.teltavel.rsmc.scripts.wrapped.WrappedPotionScript

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent

class PotionEffect(
    val displayName: Component,
    private val scripts: List<PotionScript> = emptyList(),
) : PluginObject {

    class Def(
        val displayName: String?,
        val scripts: Array<ScriptDef>?,
    ) : PluginDef<PotionEffect> {
        override fun process(name: String, parent: PotionEffect?, manager: PluginManager) {
            // Name order is the definition's own text, then the parent's component, then the raw
            // key; with no displayName and no parent, the name "x" gives TextComponent("x").
            val component = displayName?.let { TextComponent(it) }
                ?: parent?.displayName
                ?: TextComponent(name)
            // A null result from resolve falls back to the parent's scripts, then to an empty
            // list.
            val scripts = manager.resolve(this.scripts) { WrappedPotionScript(it) } ?: parent?.scripts ?: emptyList()

            PotionEffects[name] = PotionEffect(
                component, scripts
            )
        }
    }

    fun onConsumed(
        instance: PotionEffectInstance,
        consumer: EntityWrapper,
        world: WorldWrapper
    ): BooleanMessage {
        // Null here means no script returned a result, for example when the scripts list is empty.
        return use { it.onConsume(instance, consumer, world) }
            ?: BooleanMessage(false, TranslatableComponent("info.potion.not_consumable"))
    }

    fun onUse(
        instance: PotionEffectInstance,
        consumer: EntityWrapper,
        world: WorldWrapper,
        pos: BlockPos
    ): BooleanMessage {
        return use { it.onUse(instance, consumer, world, pos.x, pos.y, pos.z) }
            ?: BooleanMessage(false, TranslatableComponent("info.general.nothing_happens"))
    }

    /**
     * Runs the callback on every script once, preferring the first successful result,
     * then the first result of any kind.
     */
    private inline fun use(callback: (PotionScript) -> BooleanMessage?): BooleanMessage? {
        // Every script runs even after one succeeds, so the side effects of all scripts apply.
        val results = scripts.mapNotNull(callback)
        return results.firstOrNull { it.success }
            ?: results.firstOrNull()
    }

    fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper): List<Component> {
        // Scripts returning null add no line; the lines keep the order of the scripts list.
        return scripts.mapNotNull { it.getDescription(instance, consumer) }
    }
}
