// Stand-in of Minecraft (not the real game): text by translation key. No language is loaded here,
// so it reads as the key, followed by its arguments in parentheses when there are any.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.stream.Collectors;

public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }

    public String m_131328_() { return key; }
    public String getKey() { return m_131328_(); }
    @Override public String getContents() {
        if (args.length == 0) return key;
        return key + Arrays.stream(args).map(a -> a instanceof Component c ? c.m_6111_() : String.valueOf(a)).collect(Collectors.joining(", ", "(", ")"));
    }
    @Override public BaseComponent m_6879_() { return new TranslatableComponent(key, args); }
}
