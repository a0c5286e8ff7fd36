/*
 * A farming patch whose growth state lives in TileEntityFarming. The plant definition is found by
 * matching this block in TileEntityFarming.plants. Every use first advances growth, then takes
 * exactly one action: apply compost, clear a dead plant, or harvest a fully grown one. Holding a
 * fluid state makes the patch report that fluid.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosters
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.phys.BlockHitResult

/**
 * A farming patch; a non-null fluidState makes it waterlogged (seaweed).
 */
class BlockFarming(props: BlockBehaviour.Properties, private val fluidState: FluidState?) : Block(props), EntityBlock {
    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity = TileEntityFarming(pos, state)

    /**
     * With no fluid state given, the patch reports Block's default fluid state.
     */
    override fun getFluidState(state: BlockState): FluidState = fluidState ?: super.getFluidState(state)

    /** Plants a seed, applies compost, checks health or harvests. */
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val tile = world.m_7702_(pos) as? TileEntityFarming ?: return InteractionResult.PASS
        // Matches by identity against each plant's block; a patch with no plant entry passes the
        // use on.
        val plant = TileEntityFarming.plants.firstOrNull { it.block == this } ?: return InteractionResult.PASS
        // The side where f_46443_ is true only reports SUCCESS; growth and every change run on the
        // other side.
        if (world.f_46443_) return InteractionResult.SUCCESS
        // Growth runs before the checks below, so phase, isDead and compost are read after the
        // update.
        tile.grow(world, plant)
        val stack = player.m_21120_(hand)
        // Null when the held item is not a compost booster.
        val compost = PlantBoosters.getCompostBooster(stack.m_41720_())
        // Branches are tried in order and the first true one runs. For example, with plant.phases
        // 4 and phase 4, a held compost item skips the first branch, and a live plant whose health
        // check passes is harvested.
        when {
            // Compost goes on once, while the plant grows.
            compost != null && tile.compost == null && tile.phase < plant.phases -> { tile.compost = compost; stack.m_41774_(1) }
            // A dead plant is cleared from the ground.
            tile.isDead -> world.m_7731_(pos, plant.medium.m_49966_(), 3)
            // The grown plant's health check gives its experience; the patch becomes the plant.
            tile.phase >= plant.phases && plant.checkHealth.checkAndNotify(player) -> {
                plant.checkHealth.applyAll(player)
                world.m_7731_(pos, plant.medium.m_49966_(), 3)
                // The patch is reset to the medium's m_49966_ state first, and the plant's
                // generator then runs at the same pos. The world is cast to WorldGenLevel for it.
                plant.generator.generate(world as WorldGenLevel, world.f_46441_, pos)
            }
            else -> return InteractionResult.PASS
        }
        return InteractionResult.SUCCESS
    }
}
