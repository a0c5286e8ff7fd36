/*
 * Tier whose integer and float accessors return the constructor's level, uses and speed, while the
 * others return fixed zeros and a shared Ingredient constant.
 */
package com.teltavel.rsmc.library.tier

import net.minecraft.world.item.Tier
import net.minecraft.world.item.crafting.Ingredient

class RSMCTier(private val level: Int, private val uses: Int, private val speed: Float) : Tier {

    override fun m_6609_(): Int = uses
    override fun m_6624_(): Float = speed
    override fun m_6631_(): Float = 0.0F
    override fun m_6604_(): Int = level
    override fun m_6601_(): Int = 0
    override fun m_6282_(): Ingredient = Ingredient.f_43901_
}
