// Stand-in of Minecraft (not the real game): the formatting of a text component.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));
    /**
     * Only format flags are kept here; the game's Style also holds click and hover events,
     * insertion and font.
     */
    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) { this.formats = formats; }

    public Style m_131157_(ChatFormatting format) {
        if (format == ChatFormatting.RESET) return EMPTY;
        Set<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class);
        s.addAll(formats);
        if (format.ordinal() < 16) s.removeIf(f -> f.ordinal() < 16);
        s.add(format);
        return new Style(s);
    }
}
