/*
 * Registers the "pig" mob variant. Only constitution gets a level (5), all five equipment bonuses
 * are negative, and "mob.pig100" is the sole drop key.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object PigVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "pig"
        // PigSlayerTask lists this same EntityType for its "pigs" task.
        val entities = listOf(EntityType.f_20510_)
        val builder = MobVariants.Builder()

        builder.level(Skills.CONSTITUTION, 5)

        // Melee accuracy and power take -15, while the three defence stats take -21.
        builder.bonus(EquipmentStats.accuracyMelee, -15)
        builder.bonus(EquipmentStats.powerMelee, -15)
        builder.bonus(EquipmentStats.defenceMelee, -21)
        builder.bonus(EquipmentStats.defenceMagic, -21)
        builder.bonus(EquipmentStats.defenceRanged, -21)

        builder.drop("mob.pig100")

        builtin.set(name, builder.getVariant(name, entities))
    }
}
