// Stand-in of Minecraft (not the real game): something that opens a menu, under either name of each member.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    default Component m_5446_() { return getDisplayName(); }
    default Component getDisplayName() { throw new AbstractMethodError("getDisplayName"); }
    default AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) { return createMenu(containerId, inventory, player); }
    default AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { throw new AbstractMethodError("createMenu"); }
}
