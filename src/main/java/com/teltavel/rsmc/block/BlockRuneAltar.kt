/*
 * A rune altar that, in a single use, turns all the rune essence the inventory manager counts into
 * the kit's rune. A Runecrafting requirement gates it, and the rune yield rises with the player's
 * effective level.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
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

/** A rune altar: rune essence used on it becomes the kit's runes, more per multipleLevel. All the essence carried, pouches included, is crafted. */
class BlockRuneAltar(props: BlockBehaviour.Properties, private val kit: RuneItemKit) : Block(props) {
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val essence = ItemLibrary.item_rune_essence.get()
        // Only essence in the hand that was used starts crafting; any other item returns PASS, so
        // other interactions can run.
        if (player.m_21120_(hand).m_41720_() != essence) return InteractionResult.PASS
        // When world.f_46443_ is set, the use returns SUCCESS and nothing below runs.
        if (world.f_46443_) return InteractionResult.SUCCESS
        // The requirement is built fresh on each use from the kit's level and exp.
        val requirements = SkillRequirements().require(Skills.RUNECRAFTING, kit.level, kit.exp)
        if (!requirements.checkAndNotify(player)) return InteractionResult.FAIL
        val inv = PlayerInventoryManager(player)
        // count is all the essence the manager finds, so the stack in hand only starts the craft.
        val count = inv.getCount(essence.stack)
        inv.consumeItem(essence.stack, count)
        // This is integer division, so multipleLevel must be positive. For example, effective
        // level 23 with multipleLevel 11 gives 1 + 2 = 3 runes per essence, so 10 essence make 30
        // runes.
        val perEssence = 1 + player.getRsmc().skills[Skills.RUNECRAFTING].effectiveLevel / kit.multipleLevel
        inv.addItem(kit.rune.stack(count * perEssence))
        // applyAll is given the essence count, not the number of runes made.
        requirements.applyAll(player, count)
        return InteractionResult.SUCCESS
    }
}
