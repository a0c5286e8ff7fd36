// Stand-in of Forge (not the real Forge): who a message is sent to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    /** Every player on the server. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> players());
    /** The one player given. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** The server (from a client). */
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(null);

    private final Function<T, List<ServerPlayer>> receivers;

    private PacketDistributor(Function<T, List<ServerPlayer>> receivers) { this.receivers = receivers; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(receivers == null ? null : () -> receivers.apply(input.get())); }

    public PacketTarget noArg() { return with(() -> null); }

    public static List<ServerPlayer> players() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? List.of() : List.copyOf(server.getPlayerList().getPlayers());
    }

    /** The players a message goes to (each handles it as its client would), or, for SERVER, null. */
    public static class PacketTarget {
        public final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }
    }
}
