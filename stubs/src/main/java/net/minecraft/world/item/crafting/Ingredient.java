// Stand-in of Minecraft (not the real game): a test that an item stack may go into a recipe slot.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    /** Matches only the empty stack. */
    public static final Ingredient f_43901_ = new Ingredient();

    @Override public boolean test(ItemStack stack) { return stack == null || stack.m_41619_(); }
}
