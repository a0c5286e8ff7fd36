// Stand-in of Minecraft (not the real game): the players on a server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.m_142081_().equals(id)).findFirst().orElse(null); }
    /** Joins the player to the server and to the level it stands in. */
    public void placeNewPlayer(ServerPlayer player) { players.add(player); player.getLevel().m_7967_(player); }
}
