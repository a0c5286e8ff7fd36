// Stand-in of Forge (not the real Forge): play packets of Forge's own channel.
package net.minecraftforge.network;

public class PlayMessages {
    /** The packet that spawns a modded entity on the client. */
    public static class SpawnEntity {}
}
