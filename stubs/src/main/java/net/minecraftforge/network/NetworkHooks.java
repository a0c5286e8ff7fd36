// Stand-in of Forge (not the real Forge): opens a menu for a player (client and server share one JVM).
package net.minecraftforge.network;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openGui(ServerPlayer player, MenuProvider provider) { openGui(player, provider, data -> {}); }

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openGui(player, provider, data -> data.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()));
    }

    /** Opens the server's menu, then the client's, whose menu factory reads back the extra data written here. */
    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        OptionalInt containerId = player.m_5893_(provider);
        if (containerId.isEmpty()) return;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        MenuScreens.create(player.f_36096_.getType(), player.m_150109_(), containerId.getAsInt(), provider.m_5446_(), data);
    }
}
