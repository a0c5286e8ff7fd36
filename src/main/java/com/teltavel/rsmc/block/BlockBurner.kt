/*
 * Handles herb burning on a block whose TileEntityBurner holds the herb and its lit state. use
 * dispatches on the held item: a clean herb is added, the lighting item lights it, and an empty
 * hand takes it back. getTicker gives the side where world.f_46443_ is true the ClientTicker and
 * the other side the ServerTicker.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/**
 * A clean herb is put in, flint and steel lights it for burnTime ticks, and an empty hand takes an
 * unlit herb back. The server ticker acts only while lit, so an unlit herb stays.
 */
class BlockBurner(props: BlockBehaviour.Properties, val lightRequirements: SkillRequirements, private val burnTime: Int) :
    Block(props), EntityBlock {
    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity = TileEntityBurner(pos, state)

    /**
     * One shared ticker object is returned for any T. The cast is unchecked and assumes the
     * requested type belongs to TileEntityBurner.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity> getTicker(world: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T> =
        (if (world.f_46443_) TileEntityBurner.ClientTicker else TileEntityBurner.ServerTicker) as BlockEntityTicker<T>

    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val te = world.m_7702_(pos) as? TileEntityBurner ?: return InteractionResult.PASS
        val stack = player.m_21120_(hand)
        // Compares the held item with each herb kit's clean item; the first match wins, and null
        // means the item is not a herb.
        val herb = ItemLibrary.herbKits.firstOrNull { it.clean == stack.m_41720_() }
        when {
            // One item is taken only where f_46443_ is false and addHerb returns true. A refused
            // herb still returns SUCCESS.
            herb != null -> if (!world.f_46443_ && te.addHerb(herb)) stack.m_41764_(stack.m_41613_() - 1)
            stack.m_41720_() == Items.f_42409_ -> {
                // Lighting needs a herb in the burner; with none, the use is consumed and nothing
                // happens.
                val lit = te.herb ?: return InteractionResult.CONSUME
                // If the burner is already burning, or either requirement fails, the use stops
                // here. The burner's own requirement is checked first, then the herb's firemaking
                // requirement, and the second check is skipped when the first fails. These checks
                // run on both sides.
                if (te.isBurning || !lightRequirements.checkAndNotify(player) || !lit.firemakingRequirements.checkAndNotify(player))
                    return InteractionResult.CONSUME
                // The burner is lit and both requirements are applied only where f_46443_ is
                // false, after every check has passed.
                if (!world.f_46443_) {
                    te.light(burnTime)
                    lightRequirements.applyAll(player)
                    lit.firemakingRequirements.applyAll(player)
                }
            }
            // If removeHerb returns null, nothing is given but SUCCESS is still returned. The
            // returned kit's clean item goes through PlayerInventoryManager.
            stack.m_41619_() -> if (!world.f_46443_) te.removeHerb()?.let { PlayerInventoryManager(player).addItem(it.clean.stack) }
            else -> return InteractionResult.PASS
        }
        return InteractionResult.SUCCESS
    }
}
