/*
 * Provides a factory that builds a new tinted ItemStaff with staff equipment details on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.item.colors.StaffColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.combat.equipment.detail.StaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.setEquipmentDetails

/**
 * apply returns the tinted value itself, so callers get the object that received
 * StaffEquipmentDetails.
 */
val StaffItem = {
    ItemStaff(ItemGroups.magicWeapons.props.m_41487_(1)).tint(StaffColor).apply { setEquipmentDetails(StaffEquipmentDetails) }
}
