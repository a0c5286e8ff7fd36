/*
 * Pairs a potion effect with a static and a dynamic potency. Each method forwards to the effect
 * and passes this instance along, so the effect's scripts receive both potencies.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessage

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component

data class PotionEffectInstance(
    val effect: PotionEffect,
    val staticPotency: Int,
    val dynamicPotency: Double
) {
    fun onConsume(
        consumer: EntityWrapper,
        world: WorldWrapper
    ): BooleanMessage = effect.onConsumed(this, consumer, world)

    /**
     * PotionEffect.onUse splits the position into x, y and z for the scripts.
     */
    fun onUse(
        consumer: EntityWrapper,
        world: WorldWrapper,
        pos: BlockPos
    ): BooleanMessage = effect.onUse(this, consumer, world, pos)

    fun getDescription(consumer: EntityWrapper): List<Component> = effect.getDescription(this, consumer)

}
