// Stand-in of Mojang's math (not the real library): a float vector; the axes make rotations.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f XP = new Vector3f(1, 0, 0), YP = new Vector3f(0, 1, 0), ZP = new Vector3f(0, 0, 1);
    public final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    /** The rotation by the angle about this axis. */
    public Quaternion rotationDegrees(float degrees) {
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(x * s, y * s, z * s, (float) Math.cos(half));
    }
}
