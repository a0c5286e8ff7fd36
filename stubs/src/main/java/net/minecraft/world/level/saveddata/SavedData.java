// Stand-in of Minecraft (not the real game): data a level saves under a name.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);
    public CompoundTag save(CompoundTag tag) { return m_7176_(tag); }
    public void m_77762_() { dirty = true; }
}
