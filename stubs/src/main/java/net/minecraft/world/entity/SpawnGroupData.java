// Stand-in of Minecraft (not the real game): data shared by mobs spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
