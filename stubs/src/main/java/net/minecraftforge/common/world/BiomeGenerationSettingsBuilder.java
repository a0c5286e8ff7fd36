// Stand-in of Forge (not the real Forge): a biome's feature builder, given to BiomeLoadingEvent listeners.
package net.minecraftforge.common.world;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings orig) {
        List<List<Holder<PlacedFeature>>> steps = orig.features();
        for (int i = 0; i < steps.size(); i++) steps.get(i).forEach(step(GenerationStep.Decoration.values()[i])::add);
    }

    /** The step's features, to change in place. */
    public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration stage) { return step(stage); }
}
