package com.teltavel.rsmc.entity.mob

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.level.Level
import software.bernie.geckolib3.core.IAnimatable
import software.bernie.geckolib3.core.manager.AnimationData
import software.bernie.geckolib3.core.manager.AnimationFactory

/** A GeckoLib-drawn monster that fights through PriorityAttackGoal; its stats and attacks come from its mob variant. */
abstract class AnimatedMonster(type: EntityType<out Monster>, level: Level) : Monster(type, level), IAnimatable {
    private val factory = AnimationFactory(this)

    override fun getFactory() = factory

    override fun registerControllers(data: AnimationData) = Unit

    override fun m_8099_() {
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 2.0))
    }

    /** The plain monster attributes. */
    open class MonsterAttributes : AttributeCreator {
        override fun createAttributes() = Monster.m_33035_()
    }
}
