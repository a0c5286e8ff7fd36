/*
 * Right-click and use-on-item hooks for charms; both defaults return false, so implementers
 * override only what they need.
 */
package com.teltavel.rsmc.magic.charm

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

interface CharmBehavior {
    fun onRightClick(power: Double, source: ItemStack, world: Level, player: Player): Boolean = false
    fun onItemUse(power: Double, context: UseOnContext): Boolean = false
}
