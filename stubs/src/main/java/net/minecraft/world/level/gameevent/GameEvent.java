// Stand-in of Minecraft (not the real game): a vibration-causing game event.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent FLUID_PICKUP = new GameEvent("fluid_pickup");

    private final String name;

    public GameEvent(String name) { this.name = name; }

    public String getName() { return name; }
}
