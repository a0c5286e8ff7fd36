package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import java.util.WeakHashMap
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** The status effects active on each living entity, ticked with the entity. */
object StatusEffectTicker {
    private val active = WeakHashMap<LivingEntity, MutableList<StatusEffectInstance>>()

    /** Applies the effect for duration ticks unless a script refuses; a new application replaces the old. */
    fun apply(entity: LivingEntity, effect: StatusEffect, duration: Long, potency: Double): Boolean {
        val world = WorldWrapper(entity.f_19853_)
        if (!effect.shouldEffectBeApplied(entity.getWrapped(), world)) return false
        val instance = StatusEffectInstance(effect, duration, potency)
        active.getOrPut(entity) { ArrayList() }.apply { removeIf { it.effect == effect } } += instance
        effect.onEffectApplied(entity.getWrapped(), instance, world)
        return true
    }

    /** Each tick every effect ticks and shows its particles; at the end of its duration it expires. */
    @SubscribeEvent
    fun onLivingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entityLiving
        val effects = active[entity] ?: return
        val world = WorldWrapper(entity.f_19853_)
        for (instance in effects.toList()) {
            instance.effect.tick(entity.getWrapped(), instance, world)
            instance.effect.doParticleEffect(entity.f_19853_, entity.position().add(0.0, 1.0, 0.0), 1.0)
            if (--instance.duration > 0) continue
            effects -= instance
            instance.effect.onEffectExpired(entity.getWrapped(), instance, world)
        }
    }

    /** Ends the effect on the entity now, as if it expired; false when it was not active. */
    fun remove(entity: LivingEntity, effect: StatusEffect): Boolean {
        val instance = active[entity]?.firstOrNull { it.effect == effect } ?: return false
        active[entity]?.remove(instance)
        effect.onEffectExpired(entity.getWrapped(), instance, WorldWrapper(entity.f_19853_))
        return true
    }
}
