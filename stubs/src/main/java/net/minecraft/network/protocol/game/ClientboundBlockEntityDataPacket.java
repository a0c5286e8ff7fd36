// Stand-in of Minecraft (not the real game): a block entity's update tag, sent to clients.
package net.minecraft.network.protocol.game;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    /**
     * The game's packet also carries the block entity's type and is written to and read from a
     * network buffer; this one keeps only the position and tag.
     */
    private final BlockPos pos;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) { this.pos = pos; this.tag = tag; }

    public static ClientboundBlockEntityDataPacket m_195642_(BlockEntity entity, Function<BlockEntity, CompoundTag> tagMaker) {
        CompoundTag tag = tagMaker.apply(entity);
        return new ClientboundBlockEntityDataPacket(entity.m_58899_(), tag.isEmpty() ? null : tag);
    }
    public static ClientboundBlockEntityDataPacket create(BlockEntity entity, Function<BlockEntity, CompoundTag> tagMaker) { return m_195642_(entity, tagMaker); }

    public BlockPos getPos() { return pos; }
    public CompoundTag m_131708_() { return tag; }
    public CompoundTag getTag() { return m_131708_(); }
}
