// Stand-in of Mojang's Blaze3D (not the real library): GL state calls, all no-ops as nothing is drawn.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void enableTexture() {}
    public static void disableTexture() {}
    public static void depthMask(boolean flag) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void setShaderTexture(int unit, net.minecraft.resources.ResourceLocation texture) {}
    public static void blendFuncSeparate(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
}
