/*
 * The nine plain stat keys: accuracy, defence and power for melee, magic and ranged.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

object EquipmentStats {
    /**
     * Without equals, a Stat matches only itself as a map key.
     */
    class Stat(val name: String) : EquipmentStat

    val accuracyMelee = Stat("accuracy_melee")
    val accuracyMagic = Stat("accuracy_magic")
    val accuracyRanged = Stat("accuracy_ranged")
    val defenceMelee = Stat("defence_melee")
    val defenceMagic = Stat("defence_magic")
    val defenceRanged = Stat("defence_ranged")
    val powerMelee = Stat("power_melee")
    val powerMagic = Stat("power_magic")
    val powerRanged = Stat("power_ranged")
}
