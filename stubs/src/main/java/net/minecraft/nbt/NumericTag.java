// Stand-in of Minecraft (not the real game): a number of NBT data (byte 1, short 2, int 3, long 4, float 5, double 6).
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private static final String SUFFIX = " bs Lfd";
    final byte id;
    final Number value;

    NumericTag(int id, Number value) { this.id = (byte) id; this.value = value; }

    @Override public byte getId() { return id; }
    @Override public Tag m_6426_() { return this; }
    @Override public String toString() { return value + (id == 3 ? "" : String.valueOf(SUFFIX.charAt(id))); }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
