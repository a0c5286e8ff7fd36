// Stand-in of Minecraft (not the real game): a quarter-turn rotation about the y axis.
package net.minecraft.world.level.block;

public enum Rotation { NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90 }
