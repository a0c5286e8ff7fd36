/*
 * Describes equipment per stack: optional weapon details, the skills needed to equip a stack, and
 * that stack's bonus in each stat.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.ItemStack

interface EquipmentDetails {
    val weaponDetails: WeaponDetails?
    fun getEquipRequirements(stack: ItemStack): SkillRequirements
    fun get(stat: EquipmentStat, stack: ItemStack): Int
}
