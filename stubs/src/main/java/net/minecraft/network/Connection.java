// Stand-in of Minecraft (not the real game): a network connection; client and server share one JVM here, so it carries nothing.
package net.minecraft.network;

public class Connection {}
