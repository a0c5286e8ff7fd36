// Stand-in of Minecraft (not the real game): a value of NBT data.
package net.minecraft.nbt;

public interface Tag {
    byte getId();
    Tag m_6426_();
    default Tag copy() { return m_6426_(); }
    default String getAsString() { return toString(); }
}
