// Stand-in of Minecraft (not the real game): a height, either absolute or the level's bottom.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.Level;

public record VerticalAnchor(boolean bottom, int y) {
    public static VerticalAnchor m_158921_() { return new VerticalAnchor(true, 0); }
    public static VerticalAnchor m_158922_(int y) { return new VerticalAnchor(false, y); }

    public int resolveY() { return bottom ? Level.MIN_Y : y; }
}
