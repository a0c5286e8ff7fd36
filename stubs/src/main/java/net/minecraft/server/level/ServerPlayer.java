// Stand-in of Minecraft (not the real game): a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    private BlockPos respawnPosition;

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

    /** Where the player respawns, as a bed sets it; null when none is set. */
    public BlockPos getRespawnPosition() { return respawnPosition; }
    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) { respawnPosition = pos; }

    @Override public ServerLevel getLevel() { return (ServerLevel) f_19853_; }
}
