// Stand-in of Minecraft (not the real game): a growable byte buffer with read and write positions
// (big-endian, as netty's); strings are UTF-8 after a var-int length.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex, writerIndex;

    private ByteBuffer put(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
        ByteBuffer b = ByteBuffer.wrap(data, writerIndex, n);
        writerIndex += n;
        return b;
    }
    private ByteBuffer take(int n) {
        if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("read past the written bytes");
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, n);
        readerIndex += n;
        return b;
    }

    public FriendlyByteBuf writeByte(int v) { put(1).put((byte) v); return this; }
    public byte readByte() { return take(1).get(); }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeInt(int v) { put(4).putInt(v); return this; }
    public int readInt() { return take(4).getInt(); }
    public FriendlyByteBuf writeLong(long v) { put(8).putLong(v); return this; }
    public long readLong() { return take(8).getLong(); }
    public FriendlyByteBuf writeDouble(double v) { put(8).putDouble(v); return this; }
    public double readDouble() { return take(8).getDouble(); }

    private void writeVarInt(int v) {
        while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
        writeByte(v);
    }
    /**
     * Unlike Minecraft, no cap of five bytes is enforced.
     */
    private int readVarInt() {
        int v = 0, shift = 0;
        byte b;
        do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return v;
    }

    public FriendlyByteBuf m_130087_(byte[] bytes) { writeVarInt(bytes.length); put(bytes.length).put(bytes); return this; }
    public byte[] m_130052_() { byte[] b = new byte[readVarInt()]; take(b.length).get(b); return b; }
    public FriendlyByteBuf m_130070_(String s) { return m_130087_(s.getBytes(StandardCharsets.UTF_8)); }
    /**
     * No length limit is checked, unlike Minecraft's default of 32767 characters.
     */
    public String m_130277_() { return new String(m_130052_(), StandardCharsets.UTF_8); }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
    /**
     * Reads three ints, where Minecraft reads one packed long.
     */
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
    /** NBT goes as its text form; a null tag as a lone false. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) { writeBoolean(tag != null); return tag == null ? this : m_130070_(tag.toString()); }
    /**
     * Minecraft reads binary NBT here, with an end-tag byte standing for null, under a size limit.
     */
    public CompoundTag m_130260_() { return readBoolean() ? TagParser.m_129359_(m_130277_()) : null; }
}
