// Stand-in of Minecraft (not the real game): structure templates by name, from data/<ns>/structures/<path>.nbt.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class StructureManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    public Optional<StructureTemplate> m_163774_(ResourceLocation id) {
        StructureTemplate t = templates.get(id);
        // A template file that exists makes this stub throw, unlike Minecraft, which loads the
        // .nbt file.
        if (t == null && getClass().getResource("/data/" + id.getNamespace() + "/structures/" + id.getPath() + ".nbt") != null)
            throw new UnsupportedOperationException("the stand-in reads no structure files: " + id);
        return Optional.ofNullable(t);
    }
    public Optional<StructureTemplate> get(ResourceLocation id) { return m_163774_(id); }
}
