// Stand-in of Minecraft (not the real game): the text font; each glyph is taken as 6 pixels wide, and drawing does nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.StringSplitter;

public class Font {
    public static final int GLYPH_WIDTH = 6;
    private final StringSplitter splitter = new StringSplitter(GLYPH_WIDTH);

    public int width(String text) { return text.length() * GLYPH_WIDTH; }
    public int draw(PoseStack pose, String text, float x, float y, int color) { return (int) x + width(text); }
    public StringSplitter getSplitter() { return splitter; }
}
