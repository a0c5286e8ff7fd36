/*
 * Takes a picked-up stack in place of the player's inventory.
 */
package com.teltavel.rsmc.item.itemhandlers.pickup

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface PickupHandler {
    fun pickup(player: Player, stack: ItemStack)
}
