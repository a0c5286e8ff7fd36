// Stand-in of Forge (not the real Forge): opens a menu for a player (client and server share one JVM).
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openGui(ServerPlayer player, MenuProvider provider) { player.m_5893_(provider); }

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) { openGui(player, provider); }

    /** The extra data is for the client's menu; the server's menu is the one opened here. */
    public static void openGui(ServerPlayer player, MenuProvider provider, java.util.function.Consumer<net.minecraft.network.FriendlyByteBuf> extraData) { openGui(player, provider); }
}
