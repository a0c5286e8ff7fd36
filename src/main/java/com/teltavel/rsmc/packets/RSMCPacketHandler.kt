/*
 * Sets up the mod's single Forge network channel and the messages on it. register gives each
 * message class a sequential id and wires up its encoder, decoder and handler. Every handler goes
 * through message, which queues the message's handle on the receiving side's main thread. send and
 * sendToServer push messages onto the same channel, and entity turns an entity id back into a
 * living entity on whichever side received it.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.packets.prayer.TogglePrayersMessage
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import java.util.function.Supplier
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.PacketDistributor

object RSMCPacketHandler {
    private const val VERSION = "1"
    /**
     * Both acceptance checks compare the peer's version with VERSION by equality, so builds with
     * different VERSION strings refuse each other.
     */
    private val channel = NetworkRegistry.newSimpleChannel(ResourceLocation("rsmc", "main"), { VERSION }, VERSION::equals, VERSION::equals)
    /**
     * Next message id, shared by all message calls, so ids run 0, 1, 2 and on in registration
     * order.
     */
    private var index = 0

    /** Registers every message on the channel; called once by the mod on setup. */
    fun register() {
        // Ids come from the order of these calls, so inserting a message in the middle shifts the
        // id of every later one.
        message(RSMCPluginMessage::encode, RSMCPluginMessage.Companion::decode, RSMCPluginMessage::handle)
        message(CVMessage::encode, CVMessage.Companion::decode, CVMessage::handle)
        message(SetPlayerCoinsMessage::encode, SetPlayerCoinsMessage.Companion::decode, SetPlayerCoinsMessage::handle)
        // For payload-free singletons the encoder writes nothing and the decoder returns the
        // object itself, so only the id travels.
        message<OpenSpellBookMessage>({ _, _ -> }, { OpenSpellBookMessage }, { _, ctx -> OpenSpellBookMessage.handle(ctx) })
        message<CastSpellMessage>({ _, _ -> }, { CastSpellMessage }, { _, ctx -> CastSpellMessage.handle(ctx) })
        message<OpenEquipmentMessage>({ _, _ -> }, { OpenEquipmentMessage }, { _, ctx -> OpenEquipmentMessage.handle(ctx) })
        message<OpenPrayerBookMessage>({ _, _ -> }, { OpenPrayerBookMessage }, { _, ctx -> OpenPrayerBookMessage.handle(ctx) })
        message(TogglePrayersMessage::encode, TogglePrayersMessage.Companion::decode, TogglePrayersMessage::handle)
        message(TogglePVPMessage::encode, TogglePVPMessage.Companion::decode, TogglePVPMessage::handle)
        message(SetSpecialState::encode, SetSpecialState.Companion::decode, SetSpecialState::handle)
        message(SendPrayersMessage::encode, SendPrayersMessage.Companion::decode, SendPrayersMessage::handle)
        message(SetCooldown::encode, SetCooldown.Companion::decode, SetCooldown::handle)
        message(SetSpecialEnergy::encode, SetSpecialEnergy.Companion::decode, SetSpecialEnergy::handle)
        message(SetStamina::encode, SetStamina.Companion::decode, SetStamina::handle)
        message(OpenSlayerMenuMessage::encode, OpenSlayerMenuMessage.Companion::decode, OpenSlayerMenuMessage::handle)
        message(SetPlayerDataMessage::encode, SetPlayerDataMessage.Companion::decode, SetPlayerDataMessage::handle)
        message(SelectSlayerTaskMessage::encode, SelectSlayerTaskMessage.Companion::decode, SelectSlayerTaskMessage::handle)
    }

    private inline fun <reified M : Any> message(noinline encode: (M, FriendlyByteBuf) -> Unit, noinline decode: (FriendlyByteBuf) -> M, noinline handle: (M, NetworkEvent.Context) -> Unit) {
        channel.registerMessage(index++, M::class.java, encode, decode) { msg: M, ctx: Supplier<NetworkEvent.Context> ->
            ctx.get().enqueueWork { handle(msg, ctx.get()) }
            // Marked handled at once, because handle itself only runs later from the queued work.
            ctx.get().packetHandled = true
        }
    }

    fun <M> send(target: PacketDistributor.PacketTarget, message: M) = channel.send(target, message)

    /**
     * The server receives this with the client's player as ctx.sender, which the server-bound
     * handlers depend on.
     */
    fun <M> sendToServer(message: M) = channel.sendToServer(message)

    /** The entity with this id in the sender's level (to the server) or the client level (to a client). */
    internal fun entity(ctx: NetworkEvent.Context, id: Int): LivingEntity? =
        (ctx.sender?.f_19853_ ?: Minecraft.m_91087_().f_91073_)?.m_6815_(id) as? LivingEntity
}
