/*
 * Each call builds a new ItemMeleeWeapon from ItemLibrary.barrowsProps and sets Corruption as its
 * passive effect before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.Corruption
import com.teltavel.rsmc.skill.combat.setPassiveEffect
import net.minecraft.world.item.Item

object ToragWeaponFactory : () -> Item {

    override fun invoke(): Item =
        ItemMeleeWeapon(ItemLibrary.barrowsProps)
            .also { it.setPassiveEffect(Corruption) }
}
