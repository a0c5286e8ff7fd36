// Stand-in of Forge's mod loader (not the real Forge).
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
