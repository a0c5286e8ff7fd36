package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.ItemStack

class SkillCapeEquipmentDetails(private val skill: SkillBase) : EquipmentDetails {
    override val weaponDetails: WeaponDetails? = null
    override fun getEquipRequirements(stack: ItemStack): SkillRequirements = throw NotImplementedError()
    override fun get(stat: EquipmentStat, stack: ItemStack): Int = throw NotImplementedError()
}
