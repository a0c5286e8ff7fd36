/*
 * Returns a new ItemMeleeWeapon from the meleeArmor properties, set up as an off-hand Defence
 * weapon with +8 melee, +2 magic and +8 ranged defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapon
import net.minecraft.world.InteractionHand

internal object ItemAntidragonShieldFactory : Function0<ItemMeleeWeapon> {
    override fun invoke(): ItemMeleeWeapon {
        // apply runs weapon(...) on the new item and then returns that same item.
        return ItemMeleeWeapon(ItemGroups.meleeArmor.props).apply {
            weapon(
                Skills.DEFENCE, 0, 72, false, InteractionHand.OFF_HAND
            ) {
                it[EquipmentStats.defenceMelee] = +8
                it[EquipmentStats.defenceMagic] = +2
                it[EquipmentStats.defenceRanged] = +8
            }
        }
    }
}
