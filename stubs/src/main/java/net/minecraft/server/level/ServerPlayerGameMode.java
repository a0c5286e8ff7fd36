// Stand-in of Minecraft (not the real game): how a player on the server acts on the level; here, breaking a block.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /**
     * The player breaks the block at pos, as the host's survival mode: Forge's break event (a listener may cancel it;
     * it starts cancelled when the held item may not break the block),
     * then the block is told and removed, and it drops only if the player holds the correct tool where it needs one.
     */
    public boolean m_9280_(BlockPos pos) {
        ServerLevel level = player.getLevel();
        BlockState state = level.m_8055_(pos);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        ItemStack held = player.m_21205_();
        event.setCanceled(!held.m_41619_() && !held.m_41720_().m_6777_(state, level, pos, player));
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        BlockEntity blockEntity = level.m_7702_(pos);
        Block block = state.m_60734_();
        ItemStack tool = player.m_21205_().m_41777_();
        boolean canHarvest = player.m_36298_(state);
        block.m_5707_(level, pos, state, player);
        boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (removed && canHarvest) block.playerDestroy(level, player, pos, state, blockEntity, tool);
        return true;
    }
}
