// Stand-in of Minecraft (not the real game): the common state of components.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    @Override public Style m_7383_() { return style; }
    @Override public MutableComponent m_6270_(Style style) { this.style = style; return this; }
    @Override public List<Component> m_7360_() { return siblings; }
    @Override public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    /** A copy without siblings or style. */
    public abstract BaseComponent m_6879_();
    @Override public MutableComponent m_6881_() {
        BaseComponent c = m_6879_();
        c.siblings.addAll(siblings);
        return c.m_6270_(style);
    }
    @Override public String toString() { return m_6111_(); }
}
