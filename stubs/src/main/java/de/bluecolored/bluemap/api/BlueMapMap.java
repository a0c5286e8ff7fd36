// Stand-in of the BlueMap API 1.x (not the real BlueMap): one rendered map of a world.
package de.bluecolored.bluemap.api;

public class BlueMapMap {
    private final String id;
    private final BlueMapWorld world;

    public BlueMapMap(String id, BlueMapWorld world) {
        this.id = id;
        this.world = world;
    }

    public String getId() { return id; }
    public BlueMapWorld getWorld() { return world; }
}
