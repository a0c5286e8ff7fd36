// Stand-in of Mojang's Blaze3D (not the real library): the stack of poses used for drawing; as nothing is drawn, only its depth is kept.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;

public class PoseStack {
    private int depth;

    public void pushPose() { depth++; }
    public void popPose() { if (depth-- == 0) throw new IllegalStateException("pose stack underflow"); }
    public void translate(double x, double y, double z) {}
    public void mulPose(Quaternion rotation) {}
    public void scale(float x, float y, float z) {}
}
