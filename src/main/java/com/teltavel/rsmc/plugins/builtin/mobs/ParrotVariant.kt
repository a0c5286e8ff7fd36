/*
 * Registers the "parrot" mob variant in the given MobVariants. It sets all four skill levels to 5,
 * adds negative equipment bonuses and a single "mob.parrot100" drop key, and calls getVariant once
 * after every builder call.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object ParrotVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "parrot"
        val entities = listOf(EntityType.f_20508_)
        val builder = MobVariants.Builder()

        builder.level(Skills.CONSTITUTION, 5)
        builder.level(Skills.ATTACK, 5)
        builder.level(Skills.STRENGTH, 5)
        builder.level(Skills.DEFENCE, 5)

        // Every bonus here is negative: melee accuracy is -47, while the other four stats sit at
        // -42.
        builder.bonus(EquipmentStats.accuracyMelee, -47)
        builder.bonus(EquipmentStats.powerMelee, -42)
        builder.bonus(EquipmentStats.defenceMelee, -42)
        builder.bonus(EquipmentStats.defenceMagic, -42)
        builder.bonus(EquipmentStats.defenceRanged, -42)

        builder.drop("mob.parrot100")

        builtin.set(name, builder.getVariant(name, entities))
    }
}
