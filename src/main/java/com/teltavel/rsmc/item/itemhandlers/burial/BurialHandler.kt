package com.teltavel.rsmc.item.itemhandlers.burial

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface BurialHandler {
    /** Buries [stack] in the [ground] the player used it on. */
    fun bury(player: Player, stack: ItemStack, ground: BlockPos)
}
