// Stand-in of Forge's mod loader (not the real Forge): client and server run in one JVM here, so the side is the client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
