/*
 * Assembles a melee weapon in the meleeWeapons group in four steps: equipment with two Skills
 * pairs, static weapon details and two melee stats, then guide entries, then a QuickSmash special
 * attack, and finally a two-color tint.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.setSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.QuickSmash
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.item.Item

internal object ItemGraniteMaulFactory : () -> ItemMeleeWeapon {
    override fun invoke(): ItemMeleeWeapon {
        return ItemMeleeWeapon(
            Item.Properties()
                .m_41491_(ItemGroups.meleeWeapons)
        ).also {
            it.equipment(
                Skills.ATTACK to 50,
                Skills.STRENGTH to 50,
                weaponDetails = StaticWeaponDetails(
                    84,
                    true
                )
            ) { stats ->
                stats.put(EquipmentStats.accuracyMelee, 81)
                stats.put(EquipmentStats.powerMelee, 79)
            }

            // Runs after equipment, so addItemGuidesFromRequirements receives an item that already
            // carries its equipment setup.
            Guides.builtin {
                addItemGuidesFromRequirements(
                    it,
                    "wielding",
                    "guide.category.misc"
                )
            }

            // QuickSmash is attached last; the tint that follows acts on the value that also
            // returns, which is this same weapon, so the configured instance is what the factory
            // returns.
            it.setSpecialAttack(QuickSmash)
        }.tint(Colors.Wood.common.first, Colors.COLOR_GRAY)
    }
}
