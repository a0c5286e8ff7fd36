/*
 * A burning fire that is also a CookingUtility. TileEntityFire tracks its burn and is ticked on
 * each side by the matching ticker, and use either feeds the fire with a log or hands off to cook.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.BlockItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/**
 * A burning fire of burnTime ticks. A log used on it feeds it; any other item is cooked on it.
 */
class BlockFire(
    props: BlockBehaviour.Properties,
    val burnTime: Int,
    val requirements: SkillRequirements,
    override val specialCost: Double,
    particles: BlockAnimateTick
) : BlockAnimated(props, particles), CookingUtility, EntityBlock {
    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity = TileEntityFire(pos, state)

    /**
     * The ticker is chosen by world.f_46443_ and cast, unchecked, to the requested type, as in
     * BlockBurner.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity> getTicker(world: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T> =
        (if (world.f_46443_) TileEntityFire.ClientTicker else TileEntityFire.ServerTicker) as BlockEntityTicker<T>

    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val stack = player.m_21120_(hand)
        // A held item counts as a log only if it is a BlockItem whose block is a BlockLog.
        // Anything else, an empty hand included, makes the safe cast give null and goes to cook.
        if ((stack.m_41720_() as? BlockItem)?.m_40614_() !is BlockLog) return cook(state, world, player, hand)
        // Feeding adds this fire's own burnTime, not a value from the log, and uses one log. The
        // log is taken even if no TileEntityFire is found at pos.
        if (!world.f_46443_) {
            (world.m_7702_(pos) as? TileEntityFire)?.addBurnTime(burnTime)
            stack.m_41764_(stack.m_41613_() - 1)
        }
        return InteractionResult.SUCCESS
    }
}
