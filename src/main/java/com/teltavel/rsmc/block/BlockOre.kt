/*
 * Mining one of these ores gives its drops straight to the player, puts the RockType's block in
 * its place, and adds a Respawn record to a list shared through the companion. Each record holds
 * the level, the position, the original state and a due value on the world.m_46467_() clock. The
 * companion's respawn(world) must be called regularly for each level; it writes back every record
 * that is due and removes it from the list.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.common.MinecraftForge

/**
 * Mining gives the drops straight to the player and leaves the depleted rock.
 */
class BlockOre(
    props: BlockBehaviour.Properties,
    val respawnTimer: ForgeConfigSpec.IntValue,
    val rockType: RockType,
    private val drops: (Random) -> List<ItemStack>
) : Block(props) {
    /**
     * super.playerDestroy is not called, so the only items the player gets are the ones from
     * drops.
     */
    override fun playerDestroy(world: Level, player: Player, pos: BlockPos, state: BlockState, te: BlockEntity?, tool: ItemStack) {
        // Returns before anything happens when world.f_46443_ is true, so in that case no items
        // are given and no respawn is queued.
        if (world.f_46443_) return
        val inv = PlayerInventoryManager(player)
        // The event is given a mutable copy of the drops, and the loop below gives the player
        // whatever that list holds after the post.
        val items = drops(world.f_46441_).toMutableList()
        MinecraftForge.EVENT_BUS.post(AutoInjectHarvest(player, state, items))
        items.forEach { inv.addItem(it) }
        world.m_7731_(pos, rockType.block().m_49966_(), 3)
        // due is read at the moment of mining. For example, mining at 1000 with a timer of 600
        // gives due 1600, so the ore comes back on the first respawn call at or after 1600.
        respawns += Respawn(world, pos, state, world.m_46467_() + respawnTimer.get())
    }

    /**
     * The original state is kept so that the exact ore state comes back, not a default one.
     */
    private class Respawn(val world: Level, val pos: BlockPos, val state: BlockState, val due: Long)

    companion object {
        /**
         * This one private list serves every BlockOre and every level; respawn filters it by
         * level, and nothing here saves it.
         */
        private val respawns = mutableListOf<Respawn>()

        /** Puts back the ores of [world] whose respawn time has come; run once a server tick. */
        fun respawn(world: Level) = respawns.filter { it.world == world && it.due <= world.m_46467_() }.forEach {
            // filter builds a separate list first, so removing entries from respawns does not
            // disturb this loop.
            respawns -= it
            // The current block is not checked; the stored state is written with flag 3, the same
            // flag used when mining.
            world.m_7731_(it.pos, it.state, 3)
        }
    }
}
