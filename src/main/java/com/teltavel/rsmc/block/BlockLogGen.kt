/*
 * The log of a generated tree. Chopping it puts the plain log from log() into the player's
 * inventory, after AutoInjectHarvest handlers have seen the drop list. The kit constructor reads
 * both blocks from a WoodItemKit.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

/**
 * A log of a generated tree: chopping gives the plain log. sapling is the tree's sapling, if any.
 */
class BlockLogGen(
    props: BlockBehaviour.Properties,
    particles: BlockAnimateTick,
    val sapling: () -> Block?,
    val log: () -> Block
) : BlockAnimated(props, particles) {
    /**
     * The kit fields are wrapped in lambdas, so sapling and log are read from the kit each time
     * they are called.
     */
    constructor(props: BlockBehaviour.Properties, particles: BlockAnimateTick, kit: WoodItemKit) :
        this(props, particles, { kit.sapling }, { kit.log })

    override fun playerDestroy(world: Level, player: Player, pos: BlockPos, state: BlockState, te: BlockEntity?, tool: ItemStack) {
        if (world.f_46443_) return
        // The drop list starts with a single stack of the plain log and is mutable, so handlers
        // can change it.
        val drops = mutableListOf(log().stack)
        // The result of post is ignored, so whatever the list holds afterwards is added to the
        // inventory.
        MinecraftForge.EVENT_BUS.post(AutoInjectHarvest(player, state, drops))
        val inv = PlayerInventoryManager(player)
        drops.forEach { inv.addItem(it) }
    }
}
