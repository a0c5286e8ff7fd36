/*
 * Reads the wood stored in a staff stack: its usage level is both the Magic level needed to equip
 * it and its magic accuracy and power; every staff is a weapon.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.item.ItemStack

/** Staff stats scale with the level of the staff's wood. */
object StaffEquipmentDetails : EquipmentDetails {
    /**
     * 60 ticks, one-handed with no set hand by default.
     */
    override val weaponDetails: WeaponDetails = StaticWeaponDetails(60)

    /**
     * No wood gives level 0: no Magic level needed and 0 in both stats.
     */
    private fun getLevel(stack: ItemStack) = ItemStaff.getWood(stack)?.usageLevel ?: 0

    override fun getEquipRequirements(stack: ItemStack): SkillRequirements = SkillRequirements()
        .require(Skills.MAGIC, getLevel(stack))

    /**
     * Delegates to the level overload; e.g. wood of level 40 gives 40 magic accuracy.
     */
    override fun get(stat: EquipmentStat, stack: ItemStack) = get(stat, getLevel(stack))

    /** Magic accuracy and power equal the level; other stats are 0. */
    fun get(stat: EquipmentStat, level: Int): Int =
        if (stat == EquipmentStats.accuracyMagic || stat == EquipmentStats.powerMagic) level else 0
}
