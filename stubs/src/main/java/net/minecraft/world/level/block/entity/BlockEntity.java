// Stand-in of Minecraft (not the real game): data kept at a block; the mod overrides the SRG or the readable names.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * m_6596_ (setChanged) has an empty body in this stub, while Minecraft's marks the block's chunk
 * as needing a save and updates neighbouring comparators when a level is set.
 */
public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    protected Level f_58857_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type; f_58858_ = pos; blockState = state;
        gatherCapabilities(null);
    }

    public BlockEntityType<?> getType() { return type; }
    public Level getLevel() { return f_58857_; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public void setLevel(Level level) { m_142339_(level); }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockPos getBlockPos() { return m_58899_(); }
    public BlockState m_58900_() { return blockState; }
    public BlockState getBlockState() { return m_58900_(); }
    public void m_6596_() {}
    public void setChanged() { m_6596_(); }

    public void m_142466_(CompoundTag tag) { load(tag); }
    public void load(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) { saveAdditional(tag); }
    protected void saveAdditional(CompoundTag tag) {}
    public CompoundTag serializeNBT() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
    public void deserializeNBT(CompoundTag tag) { m_142466_(tag); }

    public CompoundTag m_5995_() { return getUpdateTag(); }
    public CompoundTag getUpdateTag() { return new CompoundTag(); }
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    public Packet<ClientGamePacketListener> m_183216_() { return getUpdatePacket(); }
    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }
}
