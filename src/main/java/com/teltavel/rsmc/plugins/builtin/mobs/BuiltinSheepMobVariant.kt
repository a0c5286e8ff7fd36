/*
 * Registers the "sheep" mob variant when invoked with a MobVariants registry. A Builder is
 * configured inside apply, then getVariant turns it into a variant for the listed entity type, and
 * set stores it under the same key taken from variant.first.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object BuiltinSheepMobVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val variant = "sheep" to listOf(
            EntityType.f_20520_
        )

        builtin.set(variant.first, MobVariants.Builder()
            .apply {
                level(Skills.CONSTITUTION, 5)

                bonus(EquipmentStats.accuracyMelee, -15)
                bonus(EquipmentStats.powerMelee, -15)
                bonus(EquipmentStats.defenceMelee, -21)
                bonus(EquipmentStats.defenceMagic, -21)
                bonus(EquipmentStats.defenceRanged, -21)

                // This variant uses a single drop table key and passes no chance argument.
                drop("mob.sheep100")
            }
            .getVariant(variant.first, variant.second)
        )
    }
}
