/*
 * Plants a seed on the block above the clicked ground, provided that block is the plant's medium
 * and the planting requirements pass.
 */
package com.teltavel.rsmc.item.itemhandlers.burial

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Planting a seed puts its plant's farming patch on the ground. */
object SeedBurialHandler : BurialHandler {
    override fun bury(player: Player, stack: ItemStack, ground: BlockPos) {
        val plant = TileEntityFarming.plants.firstOrNull { it.seed == stack.m_41720_() } ?: return
        val world = player.f_19853_
        val pos = ground.m_7494_()
        // The requirements are checked, and the player is told on failure, before the world is
        // changed.
        if (world.m_8055_(pos).m_60734_() != plant.medium || !plant.plantSeed.checkAndNotify(player)) return
        // The plant block is placed first so that the next line finds its farming tile entity and
        // records the planting time.
        world.m_7731_(pos, plant.block.m_49966_(), 3)
        (world.m_7702_(pos) as? TileEntityFarming)?.plantedTime = world.m_46467_()
        stack.m_41774_(1)
        plant.plantSeed.applyAll(player)
    }
}
