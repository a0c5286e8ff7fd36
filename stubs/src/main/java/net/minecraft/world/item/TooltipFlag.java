// Stand-in of Minecraft (not the real game): whether a tooltip shows advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
    enum Default implements TooltipFlag { NORMAL, ADVANCED }
}
