// Stand-in of Minecraft (not the real game): the client side that handles game packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
