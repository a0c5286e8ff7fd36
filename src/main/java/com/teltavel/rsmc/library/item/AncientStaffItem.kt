/*
 * Defines a factory lambda; each call builds a new ItemStaffBasic in the magic weapons group and
 * attaches equipment data before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemStaffBasic
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails

val AncientStaffItem = {
    ItemStaffBasic(ItemGroups.magicWeapons.props).apply {
        // This runs on the new staff, and apply then returns that same staff.
        equipment(
            Skills.ATTACK to 70,
            Skills.MAGIC to 70,
            weaponDetails = StaticWeaponDetails(48L),
            stats = AncientStaffStatsApplier
        )
    }
}
