package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.scripts.DropScript
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * The drop is only for attackers meeting [requirements], and gives them its experience.
 */
class SkillRequiredDropScript(private val requirements: SkillRequirements) : DropScript {
    override fun isValid(context: DropTableContext) = context.attacker?.let(requirements::canAccess) ?: false

    override fun onUse(context: DropTableContext) {
        context.attacker?.let { requirements.applyAll(it) }
    }
}
