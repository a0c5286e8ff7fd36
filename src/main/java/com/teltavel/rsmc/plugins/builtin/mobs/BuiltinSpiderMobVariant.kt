/*
 * Registers the "spider" mob variant for one entity type. A Builder configured in apply with a
 * Constitution level, bonuses and drop tables is built by getVariant and stored by set under the
 * same key.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object BuiltinSpiderMobVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val variant = "spider" to listOf(
            EntityType.f_20479_
        )

        builtin.set(variant.first, MobVariants.Builder()
            .apply {
                level(Skills.CONSTITUTION, 5)

                // All five combat bonuses are an equal -10, unlike the sheep variant's split of
                // -15 and -21.
                bonus(EquipmentStats.accuracyMelee, -10)
                bonus(EquipmentStats.powerMelee, -10)
                bonus(EquipmentStats.defenceMelee, -10)
                bonus(EquipmentStats.defenceMagic, -10)
                bonus(EquipmentStats.defenceRanged, -10)

                drop("mob.spider100")
                drop("mob.charms", 0.25)
                drop("mob.summoning", 0.25)
            }
            .getVariant(variant.first, variant.second)
        )
    }
}
