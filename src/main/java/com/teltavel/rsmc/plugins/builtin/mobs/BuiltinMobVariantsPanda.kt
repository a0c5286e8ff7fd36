/*
 * Registers the "panda" variant with low melee levels and a single drop table, without the charm
 * and summoning tables that the bat and blaze variants add.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsPanda : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "panda"
        val entities = listOf(EntityType.f_20507_)
        builtin[name] = MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 20)
            level(Skills.ATTACK, 10)
            level(Skills.STRENGTH, 10)
            level(Skills.DEFENCE, 5)

            drop("mob.panda100")
        }.getVariant(name, entities)
    }
}
