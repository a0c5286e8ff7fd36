/*
 * A placed log that the lighting item turns into the kit's fire. use checks the player's
 * requirements and a per-player cooldown stored under "lastFireTime". It then posts a cancellable
 * MakeFireEvent, places the fire and starts its TileEntityFire.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.common.MinecraftForge

/**
 * A placed log. Flint and steel lights it into the kit's fire, owned by the player.
 */
class BlockLog(
    props: BlockBehaviour.Properties,
    particles: BlockAnimateTick,
    val lightRequirements: SkillRequirements,
    private val kit: WoodItemKit
) : BlockAnimated(props, particles) {
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Any other held item passes the use on.
        if (player.m_21120_(hand).m_41720_() != Items.f_42409_) return InteractionResult.PASS
        if (!lightRequirements.checkAndNotify(player)) return InteractionResult.CONSUME
        val time = world.m_46467_()
        // The stored value is the world time when lighting is next allowed. If it was set at time
        // 1000 with cooldown 40, tries at time 1039 are consumed and time 1040 is allowed, because
        // the test is strictly greater.
        if (player.getCooldown("lastFireTime") > time) return InteractionResult.CONSUME
        // The firemaking skill gives the base cooldown from getCooldown(40). Handlers of the
        // posted event may change event.cooldown, and a true result from post cancels lighting.
        val event = MakeFireEvent(player, player.rsmc.skills.getSkill(Skills.FIREMAKING).getCooldown(40))
        if (MinecraftForge.EVENT_BUS.post(event)) return InteractionResult.CONSUME
        // The cooldown is set on both sides, before the f_46443_ split, with the cooldown as it
        // stands after the event.
        player.setCooldown("lastFireTime", time + event.cooldown)
        if (world.f_46443_) return InteractionResult.SUCCESS

        // The fire's block entity burns for the fire block's burnTime and records the player as
        // owner. If no TileEntityFire is found, the block is still placed.
        val fire = kit.fire
        world.m_7731_(pos, fire.m_49966_(), 3)
        (world.m_7702_(pos) as? TileEntityFire)?.apply {
            startBurning(fire.burnTime)
            setOwner(player)
        }
        lightRequirements.applyAll(player)
        return InteractionResult.SUCCESS
    }
}
