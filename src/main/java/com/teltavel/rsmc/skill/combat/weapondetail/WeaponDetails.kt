/*
 * Per-weapon ticks, two-handedness and an optional hand.
 */
package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.world.InteractionHand

interface WeaponDetails {
    val ticks: Long
    val twoHanded: Boolean
    val hand: InteractionHand?
}
