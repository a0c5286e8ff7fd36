/*
 * Creates a head-slot armor item from the magic properties, limited to stacks of one and drawn by
 * an undecorated renderer, then sets its skill requirements, its bonuses from ItemBlackMaskStats,
 * and its passive effect.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.passive.BlackMaskEffect
import com.teltavel.rsmc.skill.combat.setPassiveEffect

object ItemBlackMaskFactory : () -> ItemUndecoratableArmor {
    override fun invoke(): ItemUndecoratableArmor {
        return ItemUndecoratableArmor(
            Props.magic.stacksTo(1),
            RSMCEquipmentSlot.HEAD,
            UndecoratedEquipmentRenderer("black_mask_main",
        false, ItemLibrary.blackMaskRenderer)
        )
            .also {
                // Requires both Strength 20 and Defence 10; ItemBlackMaskStats fills in the bonus
                // map.
                it.equipment(
                    requiredSkills = arrayOf(Skills.STRENGTH to 20, Skills.DEFENCE to 10),
                    stats = ItemBlackMaskStats
                )
                // Attaches BlackMaskEffect as this item's passive effect.
                it.setPassiveEffect(BlackMaskEffect)
            }
    }
}
