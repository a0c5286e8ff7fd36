package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.NamedObject

/**
 * A prayer: [drain] points used while active, what it does, and whether it is an overhead prayer.
 */
class Prayer(
    override val name: String,
    val requirements: SkillRequirements,
    val drain: Double,
    val behavior: PrayerBehavior,
    val overhead: Boolean = false
) : NamedObject
