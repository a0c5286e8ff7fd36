// Stand-in of Minecraft (not the real game): a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

    @Override public ServerLevel getLevel() { return (ServerLevel) f_19853_; }
}
