/*
 * Maps a skill name with a level and exp to SkillData.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills

class SkillDef(val skill: String?,
               val level: Int?,
               val exp: Double?
) {
    /**
     * Null when skill is missing or unknown. Level and exp default to 0.
     */
    val skillData get() = skill?.let { name -> Skills[name]?.let { skill -> SkillData(skill, level ?: 0, exp ?: 0.0) } }
}
