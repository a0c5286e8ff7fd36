// Stand-in of Minecraft (not the real game): a living entity driven by goals, with a target.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    private LivingEntity target;
    private final PathNavigation navigation = new PathNavigation();

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); m_8099_(); }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22266_(Attributes.f_22277_, 16.0); }
    protected void m_8099_() {}
    public PathNavigation m_21573_() { return navigation; }
    public LivingEntity m_5448_() { return getTarget(); }
    public LivingEntity getTarget() { return target; }
    public void m_6710_(LivingEntity target) { setTarget(target); }
    public void setTarget(LivingEntity target) { this.target = target; }
    /** First setup of a newly spawned mob; returns the group data for the next mob of its group. */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) { return spawnData; }
    @Override public void tick() { super.tick(); f_21346_.tick(); f_21345_.tick(); }
}
