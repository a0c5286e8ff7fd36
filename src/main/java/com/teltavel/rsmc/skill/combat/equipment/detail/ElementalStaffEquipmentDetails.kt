/*
 * Makes elemental staffs level-driven equipment with a fixed weapon profile. The equip requirement
 * and every stat lookup read the same ItemElementalStaff.getLevel(stack), so a stack's Magic
 * requirement and its stats always scale together.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.ItemStack

object ElementalStaffEquipmentDetails : EquipmentDetails {
    override val weaponDetails: WeaponDetails = StaticWeaponDetails(60)

    /**
     * Every elemental staff needs Magic at its own level. Stats come from the shared staff table
     * in StaffEquipmentDetails, indexed by that same level rather than by the item.
     */
    override fun getEquipRequirements(stack: ItemStack): SkillRequirements = SkillRequirements()
        .require(Skills.MAGIC, ItemElementalStaff.getLevel(stack))

    override fun get(stat: EquipmentStat, stack: ItemStack): Int =
        StaffEquipmentDetails.get(stat, ItemElementalStaff.getLevel(stack))
}
