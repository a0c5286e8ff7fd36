// Stand-in of Minecraft (not the real game): a piece of chat text with its style and appended siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    Style m_7383_();
    /** This component's own text, without siblings. */
    String getContents();
    List<Component> m_7360_();
    MutableComponent m_6881_();
    default MutableComponent copy() { return m_6881_(); }

    /** The whole text: own contents then the siblings'. */
    default String m_6111_() {
        StringBuilder b = new StringBuilder(getContents());
        for (Component c : m_7360_()) b.append(c.m_6111_());
        return b.toString();
    }
    @Override default String getString() { return m_6111_(); }
}
