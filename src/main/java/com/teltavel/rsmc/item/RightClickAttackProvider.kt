/*
 * Gives, for each stack, a time value for right-click attacks.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

interface RightClickAttackProvider {
    fun getAttackTime(stack: ItemStack): Long
}
