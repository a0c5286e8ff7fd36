// Stand-in of Minecraft (not the real game): a use of the held item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) { this.player = player; this.hand = hand; this.hitResult = hitResult; }

    public Player m_43723_() { return player; }
    public InteractionHand getHand() { return hand; }
    /**
     * Reads the player's hand on each call, where Minecraft keeps the stack given when the context
     * was made.
     */
    public ItemStack m_43722_() { return player.m_21120_(hand); }
    public Level m_43725_() { return player.f_19853_; }
    public BlockPos m_8083_() { return hitResult.getBlockPos(); }
}
