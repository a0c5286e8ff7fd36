// Stand-in of Minecraft (not the real game): a shader program; there is no GPU here.
package net.minecraft.client.renderer;

public class ShaderInstance {}
