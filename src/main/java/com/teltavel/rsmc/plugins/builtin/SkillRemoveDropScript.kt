/*
 * Keeps a drop valid until the attacker meets the requirements, and using it applies nothing.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.scripts.DropScript
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * The drop stops once the attacker meets [requirements].
 */
class SkillRemoveDropScript(private val requirements: SkillRequirements) : DropScript {
    /**
     * With no attacker, let gives null, which is not true, so the drop stays valid.
     */
    override fun isValid(context: DropTableContext) = context.attacker?.let(requirements::canAccess) != true

    override fun onUse(context: DropTableContext) {}
}
