// Stand-in of Minecraft (not the real game): wraps text at word breaks to a width in pixels.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;

public class StringSplitter {
    private final int glyphWidth;

    public StringSplitter(int glyphWidth) { this.glyphWidth = glyphWidth; }

    /**
     * Each character counts as glyphWidth pixels and style is ignored; the game measures every
     * glyph in its style.
     */
    public List<FormattedText> splitLines(FormattedText text, int maxWidth, Style style) {
        List<FormattedText> lines = new ArrayList<>();
        int max = Math.max(1, maxWidth / glyphWidth);
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (line.length() > 0 && line.length() + 1 + word.length() > max) { lines.add(new TextComponent(line.toString())); line.setLength(0); }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(new TextComponent(line.toString()));
        }
        return lines;
    }
}
