// Stand-in of Minecraft (not the real game): how a player on the server acts on the level; here, breaking a block and using the item in hand.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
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

    /**
     * The player uses the stack in hand, as the host: Forge's right-click event (a listener that cancels it gives its
     * result), then the item's use; the stack it returns goes into the hand when it is another stack or another count.
     */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        int count = stack.m_41613_();
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(level, player, hand);
        if (result.getObject() != stack || stack.m_41613_() != count) player.m_21008_(hand, result.getObject());
        return result.getResult();
    }

    /**
     * The player uses the stack in hand on the block hit, as the host: Forge's right-click event (a listener that
     * cancels it gives its result), then Forge's item use before the block's, the block's use, and unless that
     * took the action, the item's use on the block.
     */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos());
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        UseOnContext context = new UseOnContext(player, hand, hit);
        InteractionResult result = stack.m_41720_().onItemUseFirst(stack, context);
        if (result != InteractionResult.PASS) return result;
        BlockState state = level.m_8055_(hit.getBlockPos());
        result = state.m_60734_().use(state, level, hit.getBlockPos(), player, hand, hit);
        return result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME ? result : stack.m_41720_().useOn(context);
    }
}
