/*
 * Weapon details fixed at construction; one-handed with no set hand unless given.
 */
package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.world.InteractionHand

class StaticWeaponDetails(
    override val ticks: Long,
    override val twoHanded: Boolean = false,
    override val hand: InteractionHand? = null
) : WeaponDetails
