// Stand-in of Forge (not the real Forge): a menu slot over one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Forge's slot also sizes each placed stack by simulating an insert into the handler; this stub
 * has no such override.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); this.handler = handler; this.index = index; }

    @Override public ItemStack getItem() { return handler.getStackInSlot(index); }
    @Override public void set(ItemStack stack) { ((IItemHandlerModifiable) handler).setStackInSlot(index, stack); setChanged(); }
    @Override public void setChanged() {}
    @Override public boolean mayPlace(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(index, stack); }
    @Override public boolean mayPickup(Player player) { return !handler.extractItem(index, 1, true).m_41619_(); }
    @Override public int m_6641_() { return handler.getSlotLimit(index); }
    @Override public ItemStack m_6201_(int count) { return handler.extractItem(index, count, false); }
}
