// Stand-in of Minecraft (not the real game): a string of NBT data.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    public StringTag(String value) { this.value = value; }

    @Override public byte getId() { return 8; }
    @Override public Tag m_6426_() { return this; }
    @Override public String getAsString() { return value; }
    @Override public String toString() { return quote(value); }
    /**
     * Always double-quotes, where Minecraft may pick single quotes.
     */
    static String quote(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
