/*
 * Adapts a dynamic script to SlayerMonsterScript: attemptAttack passes the attacker, victim and
 * world through, and any result other than a BooleanMessage becomes null, which means no say.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SlayerMonsterScript

class WrappedSlayerMonsterScript(private val script: InvocableScript) : SlayerMonsterScript {
    override fun attemptAttack(attacker: EntityWrapper, victim: EntityWrapper, world: WorldWrapper) =
        script.invoke("attemptAttack", attacker, victim, world) as? BooleanMessage
}
