// Stand-in of Forge's mod loader (not the real Forge): keeps the configs a mod registers.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ModConfig.Type, Object> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, Object spec) { configs.put(type, spec); }

    public Object getConfig(ModConfig.Type type) { return configs.get(type); }
}
