/*
 * A cooking block: using it runs CookingUtility.cook on the held item, and specialCost is the
 * bonus that getModifiedSuccessRate adds to the base success rate.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

class BlockRange(
    props: BlockBehaviour.Properties,
    val requirements: SkillRequirements,
    override val specialCost: Double
) : Block(props), CookingUtility {
    /**
     * pos and hit are ignored. The result is cook's own, which is PASS when the held item has no
     * cooking recipe.
     */
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult) =
        cook(state, world, player, hand)
}
