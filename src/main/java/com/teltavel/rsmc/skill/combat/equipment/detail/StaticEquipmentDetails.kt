/*
 * Details fixed at construction: the stack is ignored, so every stack shares one requirements
 * object and one stats map.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.ItemStack

/** The same requirements and stats for every stack of the item. */
class StaticEquipmentDetails(
    private val requirements: SkillRequirements,
    private val stats: Map<EquipmentStat, Int>,
    override val weaponDetails: WeaponDetails?
) : EquipmentDetails {
    override fun getEquipRequirements(stack: ItemStack) = requirements
    /**
     * Stats absent from the map, such as an unlisted defence, count as 0.
     */
    override fun get(stat: EquipmentStat, stack: ItemStack) = stats[stat] ?: 0
}
