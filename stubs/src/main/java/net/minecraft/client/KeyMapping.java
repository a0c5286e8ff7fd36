// Stand-in of Minecraft (not the real game): a named key binding that counts its presses.
package net.minecraft.client;

public class KeyMapping {
    private static final java.util.List<KeyMapping> ALL = new java.util.ArrayList<>();
    private final String name, category;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; ALL.add(this); }
    /** Stand-in input: one press of the key. */
    public void click() { clickCount++; }
    /** Stand-in input: one press of the key, for every binding on it. */
    public static void click(int key) { for (KeyMapping m : ALL) if (m.key == key) m.click(); }
    /** Takes one press, if any is pending. */
    public boolean m_90857_() { if (clickCount == 0) return false; clickCount--; return true; }
}
