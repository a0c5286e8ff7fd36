// Stand-in of Minecraft (not the real game): a folder inside the world save.
package net.minecraft.world.level.storage;

public class LevelResource {
    private final String id;

    public LevelResource(String id) { this.id = id; }

    public String getId() { return id; }
}
