/*
 * Builds the Barrows bolt rack as ammo from the Barrows item group's properties, with the
 * bolt-rack projectile type and the Barrows metal colour, then sets its equipment data.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment

object ItemBarrowsBoltRackFactory : () -> ItemAmmo {
    override fun invoke(): ItemAmmo {
        return ItemAmmo(ItemGroups.barrowsItems.props, ProjectileType.BOLT_RACK, Colors.Metal.barrows)
            .also {
                // Requires Ranged level 70, and takes its bonuses from the stat table held in
                // ItemLibrary.
                it.equipment(
                    skill = Skills.RANGED,
                    skillLevel = 70,
                    stats = ItemLibrary.barrowsBoltRackEquipment
                )
            }
    }
}
