/*
 * Builds a new melee weapon Item per call from the meleeWeapons group properties, attaches
 * Attack-skill equipment data with +82 melee accuracy and power, adds a wielding guide entry and
 * sets EnergyDrainSpecialAttack.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.EnergyDrainSpecialAttack
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

internal object ItemAbyssalWhipFactory : Function0<Item> {
    override fun invoke(): Item {
        val item = Item(ItemGroups.meleeWeapons.props.m_41487_(1))

        item.equipment(Skills.ATTACK, 70, StaticWeaponDetails(48)) {
            it[EquipmentStats.accuracyMelee] = +82
            it[EquipmentStats.powerMelee] = +82
        }

        // The guide takes the item itself rather than a SkillRequirements, and it is added only
        // after equipment(...) has attached the item's data.
        Guides.builtin {
            addItemGuidesFromRequirements(item, "wielding", "guide.category.misc")
        }

        item.specialAttack = EnergyDrainSpecialAttack

        return item
    }
}
