/*
 * Each call builds a new ItemMeleeWeapon from ItemLibrary.barrowsProps and sets Defiler as its
 * passive effect before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.Defiler
import com.teltavel.rsmc.skill.combat.setPassiveEffect
import net.minecraft.world.item.Item

object VeracWeaponFactory : () -> Item {

    override fun invoke(): Item =
        ItemMeleeWeapon(ItemLibrary.barrowsProps)
            .also { it.setPassiveEffect(Defiler) }
}
