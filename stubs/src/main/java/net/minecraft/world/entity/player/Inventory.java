// Stand-in of Minecraft (not the real game): a player's 36 main slots, 4 armour slots, an offhand slot and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public Player getPlayer() { return f_35978_; }
    public ItemStack getSelected() { return items.get(f_35977_); }

    /** Merges the stack into matching stacks, then into empty main slots; what fits is taken from it. */
    public boolean add(ItemStack stack) {
        // Only the main slots are walked, in order, unlike Minecraft, which first tries to merge
        // into the selected slot and then the offhand.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                ItemStack held = items.get(i);
                if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                    held.m_41764_(held.m_41613_() + moved);
                    stack.m_41764_(stack.m_41613_() - moved);
                } else if (pass == 1 && held.m_41619_()) {
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
                    items.set(i, put);
                    stack.m_41764_(stack.m_41613_() - put.m_41613_());
                }
            }
        return stack.m_41619_();
    }

    @Override public int m_6643_() { return items.size() + armor.size() + offhand.size(); }
    @Override public ItemStack m_8020_(int slot) {
        for (List<ItemStack> list : compartments) { if (slot < list.size()) return list.get(slot); slot -= list.size(); }
        return ItemStack.f_41583_;
    }
    @Override public void m_6836_(int slot, ItemStack stack) {
        for (List<ItemStack> list : compartments) { if (slot < list.size()) { list.set(slot, stack); return; } slot -= list.size(); }
    }
}
