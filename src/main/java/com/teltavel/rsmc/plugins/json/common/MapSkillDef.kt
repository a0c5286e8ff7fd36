/*
 * Adds one skill requirement, named by an outside key, to a SkillRequirements.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

class MapSkillDef(
    val level: Int?,
    val exp: Double?
) {
    fun required(key: String, out: SkillRequirements) {
        out.require(
            Skills[key] ?: return,
            level ?: 0,
            exp ?: 0.0
        )
    }


}
