/*
 * Creates an elemental staff from the magic-weapon group's properties, limited to stacks of one
 * and tinted with ElementalStaffColor, then gives it staff equipment details.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.ElementalStaffColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.combat.equipment.detail.ElementalStaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.setEquipmentDetails

object ItemElementalStaffFactory : () -> ItemElementalStaff {
    override fun invoke(): ItemElementalStaff {
        return ItemElementalStaff(
            ItemGroups.magicWeapons.props.stacksTo(1)
        )
            .tint(ElementalStaffColor)
            .also {
                // Runs on the value that tint returns, which is also the factory's result, and
                // gives it the ElementalStaffEquipmentDetails.
                it.setEquipmentDetails(ElementalStaffEquipmentDetails)
            }
    }
}
