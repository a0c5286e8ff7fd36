// Stand-in of Minecraft (not the real game): a level's spawn point.
package net.minecraft.world.level.storage;

public class LevelData {
    private int xSpawn, ySpawn = 64, zSpawn;

    public int getXSpawn() { return xSpawn; }
    public int getYSpawn() { return ySpawn; }
    public int getZSpawn() { return zSpawn; }
}
