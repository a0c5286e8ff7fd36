/*
 * Builds the zombie mob variant once and stores it in the MobVariants registry under the zombie
 * key, so all five listed entity types share the same levels and drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object ZombieVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val key = "zombie"
        val entity = listOf(
            EntityType.f_20501_,
            EntityType.f_20562_,
            EntityType.f_20458_,
            EntityType.f_20530_,
            EntityType.f_20502_,
        )
        builtin[key] = MobVariants.Builder().apply {
            // Each level here is half the zombiePiglin value, for example constitution 22 against
            // 44 and defence 10 against 20.
            level(Skills.CONSTITUTION, 22)
            level(Skills.ATTACK, 8)
            level(Skills.STRENGTH, 9)
            level(Skills.DEFENCE, 10)
            drop("mob.zombie100")
            drop("mob.zombie")
            // Only the drops from here on are given an explicit chance.
            drop("mob.charms", chance = 0.25)
            drop("mob.summoning", chance = 0.25)
            drop("mob.talisman", chance = 0.02)
        }.getVariant(key, entity)
    }
}
