/*
 * Gives the mass of a stack as a double.
 */
package com.teltavel.rsmc.item.data.mass

import net.minecraft.world.item.ItemStack

interface MassProvider {
    fun getMass(stack: ItemStack): Double
}
