// Stand-in of Forge (not the real Forge): keeps the key bindings mods register.
package net.minecraftforge.client;

import java.util.*;
import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    private static final List<KeyMapping> KEY_BINDINGS = new ArrayList<>();

    public static synchronized void registerKeyBinding(KeyMapping key) { KEY_BINDINGS.add(key); }
}
