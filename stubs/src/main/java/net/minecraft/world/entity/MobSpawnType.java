// Stand-in of Minecraft (not the real game): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, SPAWNER, COMMAND, SPAWN_EGG, EVENT }
