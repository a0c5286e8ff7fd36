// Stand-in of Minecraft (not the real game): a named key binding that counts its presses.
package net.minecraft.client;

public class KeyMapping {
    private final String name, category;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }
    /** Stand-in input: one press of the key. */
    public void click() { clickCount++; }
    /** Takes one press, if any is pending. */
    public boolean m_90857_() { if (clickCount == 0) return false; clickCount--; return true; }
}
