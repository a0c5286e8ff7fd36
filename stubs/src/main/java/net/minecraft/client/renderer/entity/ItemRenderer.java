// Stand-in of Minecraft (not the real game): draws items on screens; drawing only records the stack.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    /** Stand-in only: every stack drawn, in order. */
    public final List<ItemStack> drawn = new ArrayList<>();

    /** Draws the stack's icon at (x, y) of the screen. */
    public void m_115123_(ItemStack stack, int x, int y) { drawn.add(stack); }
}
