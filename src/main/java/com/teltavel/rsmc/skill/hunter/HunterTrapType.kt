package com.teltavel.rsmc.skill.hunter

enum class HunterTrapType {
    DEADFALL, BIRD_SNARE;

    /** Used in guide keys, e.g. "guide.hunter.bird_snare.category". */
    val id = name.lowercase()
}
