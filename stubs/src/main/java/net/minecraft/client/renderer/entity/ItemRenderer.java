// Stand-in of Minecraft (not the real game): draws items on screens; drawing does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    /** Draws the stack's icon at (x, y) of the screen. */
    public void m_115123_(ItemStack stack, int x, int y) {}
}
