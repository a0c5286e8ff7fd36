/*
 * Jewelry has no weapon details and no equip requirements; its stats depend on the charm held by
 * each stack.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.ItemStack

/** Jewelry stats are the bonuses of its charm. */
object JewelryEquipmentDetails : EquipmentDetails {
    override val weaponDetails: WeaponDetails? = null
    override fun getEquipRequirements(stack: ItemStack) = SkillRequirements()
    /**
     * A stack with no charm, or a null bonus, gives 0.
     */
    override fun get(stat: EquipmentStat, stack: ItemStack) = ItemJewelry.getCharm(stack)?.getStatBonus(stat) ?: 0
}
