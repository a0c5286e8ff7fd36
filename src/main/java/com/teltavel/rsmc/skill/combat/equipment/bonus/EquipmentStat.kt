package com.teltavel.rsmc.skill.combat.equipment.bonus

/** A key of equipment stat maps (SkillBase is one too). */
interface EquipmentStat
