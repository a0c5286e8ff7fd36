/*
 * Script hooks for a potion effect instance: when an entity drinks it, when it is used at block
 * coordinates x, y, z in a world, and for a description shown to the consumer. Each hook returns a
 * nullable result.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessage
import net.minecraft.network.chat.Component

interface PotionScript : BaseScript {
    fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessage?
    fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): BooleanMessage?
    fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper): Component?
}
