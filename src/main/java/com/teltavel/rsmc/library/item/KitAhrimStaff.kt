/*
 * Builds an ItemStaffBasic from the shared barrows properties, then attaches the BlightedAura
 * passive and the magic combat type before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemStaffBasic
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.BlightedAura
import com.teltavel.rsmc.skill.combat.setCombatType
import com.teltavel.rsmc.skill.combat.setPassiveEffect
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

import net.minecraft.world.item.Item

/**
 * Because this is a getter, every read constructs a new staff instance.
 */
val KitAhrimStaff: Item get() {
    return ItemStaffBasic(ItemLibrary.barrowsProps).apply {
        setPassiveEffect(BlightedAura)
        setCombatType(CombatTypes.magic)
    }
}
