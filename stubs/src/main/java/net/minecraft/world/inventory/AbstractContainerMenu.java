// Stand-in of Minecraft (not the real game): a menu of slots over containers, with the stack carried by the cursor.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; f_38840_ = containerId; }

    public MenuType<?> getType() { return menuType; }
    public void setCarried(ItemStack stack) { carried = stack; }

    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    protected Slot addSlot(Slot slot) { return m_38897_(slot); }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public Slot getSlot(int index) { return m_38853_(index); }

    public boolean m_6875_(Player player) { return stillValid(player); }
    public boolean stillValid(Player player) { throw new AbstractMethodError("stillValid"); }
    public ItemStack m_7648_(Player player, int index) { return quickMoveStack(player, index); }
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.f_41583_; }
    /** On close: what the cursor still carries goes back to the player. */
    public void m_6877_(Player player) { removed(player); }
    public void removed(Player player) { if (!carried.m_41619_()) { player.getInventory().add(carried); carried = ItemStack.f_41583_; } }
    /** Sending changes to the client: nothing to send in one process. */
    public void m_38946_() {}
    /** A button of the screen was pressed; true when the menu handled it. */
    public boolean m_6366_(Player player, int id) { return false; }

    /** Moves the stack into slots [start, end), filling matching stacks first, then empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack held = slot.m_7993_();
                if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(held) - held.m_41613_());
                    if (n <= 0) continue;
                    held.m_41764_(held.m_41613_() + n);
                    stack.m_41764_(stack.m_41613_() - n);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(Math.min(stack.m_41613_(), slot.m_5866_(stack)));
                    stack.m_41764_(stack.m_41613_() - put.m_41613_());
                    slot.m_5852_(put);
                    moved = true;
                }
            }
        return moved;
    }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) { return m_38903_(stack, start, end, reverse); }

    /** Quick move empties the slot through m_7648_; a pick-up swaps, merges into or takes from the slot with the cursor. */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (slot.m_8010_(player)) m_7648_(player, slotId);
        } else if (type == ClickType.PICKUP) {
            ItemStack held = slot.m_7993_();
            if (carried.m_41619_()) {
                if (!held.m_41619_() && slot.m_8010_(player)) { carried = slot.m_6201_(button == 0 ? held.m_41613_() : (held.m_41613_() + 1) / 2); slot.m_142406_(player, carried); }
            } else if (slot.m_5857_(carried)) {
                if (held.m_41619_()) { ItemStack put = carried.m_41777_(); put.m_41764_(Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried))); carried.m_41764_(carried.m_41613_() - put.m_41613_()); slot.m_5852_(put); }
                else if (ItemStack.m_150942_(held, carried)) { int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(held) - held.m_41613_()); if (n > 0) { held.m_41764_(held.m_41613_() + n); carried.m_41764_(carried.m_41613_() - n); slot.m_6654_(); } }
                else if (slot.m_8010_(player)) { slot.m_5852_(carried); carried = held; }
            }
            if (carried.m_41619_()) carried = ItemStack.f_41583_;
        }
    }
}
