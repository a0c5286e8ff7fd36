// Stand-in of Minecraft (not the real game): a slime (and here a magma cube), with the size it spawns with.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Slime extends Mob {
    private int size = 1;

    public Slime(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public int m_33632_() { return size; }
    /** A spawned slime is of size 1, 2 or 4 at random. */
    @Override public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        size = 1 << m_21187_().nextInt(3);
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }
}
