// Stand-in of Minecraft (not the real game): the steps of world generation.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    /** Feature steps, in the order they place. */
    public enum Decoration {
        RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS,
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION
    }
}
