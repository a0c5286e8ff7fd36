/*
 * The three states of a special attack; the enum holds no data or transitions.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

enum class SpecialAttackState { INACTIVE, ACTIVE, PROCESSING }
