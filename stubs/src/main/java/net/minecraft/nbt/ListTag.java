// Stand-in of Minecraft (not the real game): a list of NBT data.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Accepts mixed element types; Minecraft's list refuses a differing type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return 9; }
    public int getElementType() { return isEmpty() ? 0 : get(0).getId(); }
    @Override public ListTag m_6426_() { ListTag l = new ListTag(); forEach(t -> l.add(t.copy())); return l; }
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag getCompound(int i) { return m_128728_(i); }
    @Override public String toString() { return stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }
}
