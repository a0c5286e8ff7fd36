package com.teltavel.rsmc.block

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

/**
 * Mining gives the drops straight to the player and leaves the depleted rock.
 */
class BlockOre(
    props: BlockBehaviour.Properties,
    val respawnTimer: ForgeConfigSpec.IntValue,
    val rockType: RockType,
    private val drops: (Random) -> List<ItemStack>
) : Block(props) {
    override fun playerDestroy(world: Level, player: Player, pos: BlockPos, state: BlockState, te: BlockEntity?, tool: ItemStack) {
        if (world.f_46443_) return
        val inv = PlayerInventoryManager(player)
        drops(world.f_46441_).forEach { inv.addItem(it) }
        world.m_7731_(pos, rockType.block().m_49966_(), 3)
    }
}
