// Stand-in of Minecraft (not the real game): a block pattern placed into a level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

    /**
     * Pivot and random are unused here; Minecraft's template also applies the settings' mirror and
     * processors.
     */
    public boolean m_74536_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
        blocks.forEach((rel, state) -> {
            BlockPos r = rel.rotate(settings.getRotation());
            level.m_7731_(pos.m_142082_(r.getX(), r.getY(), r.getZ()), state, flags);
        });
        return !blocks.isEmpty();
    }
    public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
        return m_74536_(level, pos, pivot, settings, random, flags);
    }
}
