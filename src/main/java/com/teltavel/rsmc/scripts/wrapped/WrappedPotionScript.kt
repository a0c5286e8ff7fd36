/*
 * Adapts a dynamic script to PotionScript by calling the script function of the same name with the
 * same arguments.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript

class WrappedPotionScript(private val script: InvocableScript) : PotionScript {
    /**
     * Any result that is not a BooleanMessage, such as null or a plain boolean, becomes null;
     * onUse treats its result the same way.
     */
    override fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper) =
        script.invoke("onConsume", instance, consumer, world) as? BooleanMessage

    override fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int) =
        script.invoke("onUse", instance, consumer, world, x, y, z) as? BooleanMessage

    /**
     * A returned Component is kept, a String becomes literal text, and anything else gives null.
     */
    override fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper) =
        script.invoke("getDescription", instance, consumer).toComponent()
}
