// Stand-in of Mojang's Blaze3D (not the real library): a sink of vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
