/*
 * Fruit-bearing leaves that a player picks by using them. If the requirements pass, the fruit and
 * seed drops go into the player's inventory, the requirements are applied, and the block turns
 * into the picked block from picked().
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.farming.LeavesPickDropProvider
import com.teltavel.rsmc.block.behavior.farming.LeavesSeedDropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** Leaves bearing fruit: picking gives the fruit (and maybe a seed) and leaves the picked block. */
class BlockHarvestLeaves(
    props: BlockBehaviour.Properties,
    private val requirements: SkillRequirements,
    private val pick: LeavesPickDropProvider,
    private val seed: LeavesSeedDropProvider,
    private val picked: () -> Block
) : Block(props) {
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // FAIL is returned on both sides before the f_46443_ split, so a player who fails the
        // requirements gets nothing anywhere.
        if (!requirements.checkAndNotify(player)) return InteractionResult.FAIL
        if (world.f_46443_) return InteractionResult.SUCCESS
        // Fruit and seed drops are both rolled with the world's f_46441_ random and joined into
        // one list before being added.
        val inv = PlayerInventoryManager(player)
        (pick.getDrops(world.f_46441_) + seed.getDrops(world.f_46441_)).forEach { inv.addItem(it) }
        requirements.applyAll(player)
        // picked is a function called only at this point, so the picked block is looked up at use
        // time rather than when this block is built.
        world.m_7731_(pos, picked().m_49966_(), 3)
        return InteractionResult.SUCCESS
    }
}
