/*
 * Registers the "slime" mob variant for one entity type. Inside apply a Builder gets base combat
 * levels, drop tables, an immuneToPoison flag and two named scripts ("poisonous" and "sizeCheck");
 * getVariant builds it and set stores it under the same key. The attached scripts are held
 * alongside the flat levels set at the top.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Poisonous
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.SizeCheck
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object BuiltinSlimeMobVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val variant = "slime" to listOf(
            EntityType.f_20526_
        )

        builtin.set(variant.first, MobVariants.Builder()
            .apply {
                // These base levels are identical to the "4" entry in the SizeCheck map below.
                level(Skills.CONSTITUTION, 25)
                level(Skills.ATTACK, 13)
                level(Skills.STRENGTH, 13)
                level(Skills.DEFENCE, 35)

                drop("mob.slime100")
                drop("mob.slime")
                drop("mob.charms", 0.25)
                drop("mob.summoning", 0.25)
                drop("mob.talisman", 0.02)

                setTo("immuneToPoison", true)
                // The last Poisonous argument evaluates to 200 (20 * 10). The SizeCheck map
                // attached next is keyed by the strings "8", "4", "2" and "1", and each step down
                // lowers Constitution by 5, Attack and Strength by 2, and Defence by 10 (for
                // example 30, 25, 20, 15 for Constitution).
                attach("poisonous", Poisonous(0.25, 30.00, 1.0, (20 * 10)))
                // Combat levels per slime size
                attach("sizeCheck", SizeCheck(mapOf(
                    "8" to mapOf(
                        Skills.CONSTITUTION to 30,
                        Skills.ATTACK to 15,
                        Skills.STRENGTH to 15,
                        Skills.DEFENCE to 45,
                    ),
                    "4" to mapOf(
                        Skills.CONSTITUTION to 25,
                        Skills.ATTACK to 13,
                        Skills.STRENGTH to 13,
                        Skills.DEFENCE to 35,
                    ),
                    "2" to mapOf(
                        Skills.CONSTITUTION to 20,
                        Skills.ATTACK to 11,
                        Skills.STRENGTH to 11,
                        Skills.DEFENCE to 25,
                    ),
                    "1" to mapOf(
                        Skills.CONSTITUTION to 15,
                        Skills.ATTACK to 9,
                        Skills.STRENGTH to 9,
                        Skills.DEFENCE to 15,
                    )
                )))
            }
            .getVariant(variant.first, variant.second)
        )
    }
}
