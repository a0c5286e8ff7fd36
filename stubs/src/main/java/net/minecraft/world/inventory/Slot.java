// Stand-in of Minecraft (not the real game): one slot of a menu, over one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public int f_40219_;
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) { f_40218_ = container; this.slot = slot; f_40220_ = x; f_40221_ = y; }

    public ItemStack m_7993_() { return getItem(); }
    public ItemStack getItem() { return f_40218_.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public boolean hasItem() { return m_6657_(); }
    public void m_5852_(ItemStack stack) { set(stack); }
    public void set(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
    public void m_6654_() { setChanged(); }
    public void setChanged() { f_40218_.m_6596_(); }
    public boolean m_5857_(ItemStack stack) { return mayPlace(stack); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return mayPickup(player); }
    public boolean mayPickup(Player player) { return true; }
    public int m_6641_() { return f_40218_.getMaxStackSize(); }
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
    public ItemStack m_6201_(int count) { return f_40218_.m_7407_(slot, count); }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    /** Called after a quick move took items from this slot. */
    public void m_40234_(ItemStack now, ItemStack before) {}
}
