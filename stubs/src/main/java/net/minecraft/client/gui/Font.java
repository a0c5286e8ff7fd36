// Stand-in of Minecraft (not the real game): the text font; each glyph is taken as 6 pixels wide, and drawing only records the text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.StringSplitter;

public class Font {
    public static final int GLYPH_WIDTH = 6;
    private final StringSplitter splitter = new StringSplitter(GLYPH_WIDTH);
    /** Stand-in only: every text drawn, in order. */
    public final List<String> drawn = new ArrayList<>();

    public int width(String text) { return text.length() * GLYPH_WIDTH; }
    public int draw(PoseStack pose, String text, float x, float y, int color) { drawn.add(text); return (int) x + width(text); }
    public StringSplitter getSplitter() { return splitter; }
}
