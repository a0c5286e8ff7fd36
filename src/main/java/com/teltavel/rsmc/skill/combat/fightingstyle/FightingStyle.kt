package com.teltavel.rsmc.skill.combat.fightingstyle

/**
 * Player-selected style; its accuracy bonus feeds the accuracy roll. The styles are not in the tree yet.
 */
enum class FightingStyle(val accuracy: Int)
