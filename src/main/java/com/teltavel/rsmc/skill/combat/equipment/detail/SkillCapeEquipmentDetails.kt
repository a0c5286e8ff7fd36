package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.ItemStack

class SkillCapeEquipmentDetails(private val skill: SkillBase) : EquipmentDetails {
    override val weaponDetails: WeaponDetails? = null
    /** Level 100 in the cape's skill, as its recipe needs. */
    override fun getEquipRequirements(stack: ItemStack): SkillRequirements = SkillRequirements().require(skill, 100)
    /** One point in the cape's own skill. */
    override fun get(stat: EquipmentStat, stack: ItemStack): Int = if (stat == skill) 1 else 0
}
