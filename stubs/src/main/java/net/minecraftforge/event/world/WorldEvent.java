// Stand-in of Forge (not the real Forge): events about a level.
package net.minecraftforge.event.world;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
    private final LevelAccessor world;

    public WorldEvent(LevelAccessor world) { this.world = world; }

    public LevelAccessor getWorld() { return world; }

    public static class Load extends WorldEvent {
        public Load(LevelAccessor world) { super(world); }
    }

    public static class Unload extends WorldEvent {
        public Unload(LevelAccessor world) { super(world); }
    }

    public static class Save extends WorldEvent {
        public Save(LevelAccessor world) { super(world); }
    }

    /** Fired when a new world picks its spawn position; canceling keeps the listener's choice. */
    @Cancelable
    public static class CreateSpawnPosition extends WorldEvent {
        public CreateSpawnPosition(LevelAccessor world) { super(world); }
    }
}
