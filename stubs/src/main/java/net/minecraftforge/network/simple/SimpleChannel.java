// Stand-in of Forge (not the real Forge): a message channel. Client and server share one JVM, so a sent
// message is encoded, decoded and handed to its registered handler at once.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Handler<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Handler<?>> handlers = new HashMap<>();
    private final Set<Integer> indices = new HashSet<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (!indices.add(index) || handlers.putIfAbsent(messageType, new Handler<>(encoder, decoder, messageConsumer)) != null)
            throw new IllegalArgumentException("Duplicate message " + index + " " + messageType + " on " + name);
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> direction) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer);
    }

    /** To clients: each receiving player handles the message once, as its client would. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (target.players == null) sendToServer(message);
        else for (ServerPlayer ignored : target.players.get()) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    /** The sender is the local player: the first player on the server. */
    public <MSG> void sendToServer(MSG message) {
        List<ServerPlayer> players = PacketDistributor.players();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, players.isEmpty() ? null : players.get(0));
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
        Handler<MSG> h = (Handler<MSG>) handlers.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        h.encoder.accept(message, buf);
        MSG decoded = h.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        h.consumer.accept(decoded, () -> context);
    }
}
