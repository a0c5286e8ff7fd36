// Stand-in of Minecraft (not the real game): literal chat text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }

    @Override public String getContents() { return text; }
    @Override public BaseComponent m_6879_() { return new TextComponent(text); }
}
