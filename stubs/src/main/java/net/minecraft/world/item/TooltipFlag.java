// Stand-in of Minecraft (not the real game): whether a tooltip shows advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_();

    enum Default implements TooltipFlag {
        NORMAL, ADVANCED;

        @Override public boolean m_7050_() { return this == ADVANCED; }
    }
}
