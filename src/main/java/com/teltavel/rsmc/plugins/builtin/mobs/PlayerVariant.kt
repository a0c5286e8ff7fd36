/*
 * Registers the "player" variant with constitution level 10 and no bonuses or drops. It attaches a
 * PlayerUndeadKills script built from 70 and 5 under the name "undeadKills" before getVariant is
 * called.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.PlayerUndeadKills
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object PlayerVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "player"
        val entities = listOf(EntityType.f_20532_)
        val builder = MobVariants.Builder()

        builder.level(Skills.CONSTITUTION, 10)

        builder.attach("undeadKills", PlayerUndeadKills(70, 5))

        builtin.set(name, builder.getVariant(name, entities))
    }
}
