// Stand-in of Minecraft (not the real game): the client's side of the player's actions. Client and server share
// one JVM, so an action sent to the server is handled at once, as the server handles it, for the local player.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.PacketDistributor;

public class MultiPlayerGameMode {
    /** A button of the open menu's screen was pressed: the server's menu of that id handles it, then sends its changes. */
    public void m_105208_(int containerId, int buttonId) {
        List<ServerPlayer> players = PacketDistributor.players(); // the local player: the first on the server
        if (players.isEmpty()) return;
        ServerPlayer player = players.get(0);
        AbstractContainerMenu menu = player.f_36096_;
        if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(player) && menu.m_6366_(player, buttonId)) menu.m_38946_();
    }
}
