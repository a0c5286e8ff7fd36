// Stand-in of Minecraft (not the real game): a map of named NBT data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, which toString follows; Minecraft uses a hash map with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte getId() { return 10; }
    @Override public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.copy())); return c; }
    @Override public CompoundTag copy() { return m_6426_(); }
    public Set<String> m_128431_() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    /**
     * Takes a null value, unlike Minecraft, which throws.
     */
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public Tag put(String key, Tag value) { return m_128365_(key, value); }
    public void m_128359_(String key, String value) { put(key, new StringTag(value)); }
    public void putString(String key, String value) { m_128359_(key, value); }
    public void m_128405_(String key, int value) { put(key, new NumericTag(3, value)); }
    public void putInt(String key, int value) { m_128405_(key, value); }
    public void m_128356_(String key, long value) { put(key, new NumericTag(4, value)); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public void m_128379_(String key, boolean value) { put(key, new NumericTag(1, (byte) (value ? 1 : 0))); }
    public void m_128347_(String key, double value) { put(key, new NumericTag(6, value)); }
    public void putDouble(String key, double value) { m_128347_(key, value); }

    public Tag get(String key) { return tags.get(key); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean contains(String key) { return m_128441_(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public void remove(String key) { m_128473_(key); }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.value : 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public int getInt(String key) { return m_128451_(key); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public double getDouble(String key) { return m_128459_(key); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public boolean getBoolean(String key) { return m_128471_(key); }
    /**
     * A key that holds a non-string tag gives that tag's text here, such as 5 for an int, where
     * Minecraft gives an empty string.
     */
    public String m_128461_(String key) { Tag t = tags.get(key); return t == null ? "" : t.getAsString(); }
    public String getString(String key) { return m_128461_(key); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag getCompound(String key) { return m_128469_(key); }
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }

    /** Copies the other's entries in, merging nested compounds. */
    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v.copy());
        });
        return this;
    }
    public CompoundTag merge(CompoundTag other) { return m_128391_(other); }

    @Override public String toString() {
        // Keys are always double-quoted here; Minecraft leaves simple keys bare.
        return tags.entrySet().stream().map(e -> StringTag.quote(e.getKey()) + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
