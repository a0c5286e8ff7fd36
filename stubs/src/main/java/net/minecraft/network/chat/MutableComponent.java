// Stand-in of Minecraft (not the real game): a component that can be styled and appended to.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_6270_(Style style);
    MutableComponent m_7220_(Component sibling);
    default MutableComponent append(Component sibling) { return m_7220_(sibling); }
    default MutableComponent m_130940_(ChatFormatting format) { return m_6270_(m_7383_().m_131157_(format)); }
    default MutableComponent withStyle(ChatFormatting format) { return m_130940_(format); }
}
