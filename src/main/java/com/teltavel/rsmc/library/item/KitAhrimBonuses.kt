/*
 * Configures each piece of a BarrowsItemKit: the weapon goes to weapon() with a magic requirement,
 * and each armour piece goes to equipment() with its own stat lambda.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapon

val KitAhrimBonuses: (kit: BarrowsItemKit) -> Unit = { kit ->
    kit.weapon.apply {
        weapon(this, Skills.MAGIC, 70, 72, true, stats = KitAhrimWeaponStats)
    }
    // The same level requirements are shared by every armour piece
    val levels = arrayOf(Skills.DEFENCE to 70, Skills.MAGIC to 70)
    kit.head.apply {
        // Head, body and legs receive the same levels array object, so a change to it affects all
        // three.
        equipment(this, levels, stats = KitAhrimHeadStats)
    }
    kit.body.apply {
        equipment(this, levels, stats = KitAhrimBodyStats)
    }
    kit.legs.apply {
        equipment(this, levels, stats = KitAhrimLegsStats)
    }
}
