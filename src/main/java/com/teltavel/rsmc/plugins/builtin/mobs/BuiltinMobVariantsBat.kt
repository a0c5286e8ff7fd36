/*
 * Registers the "bat" variant for a single entity type, built from low combat levels, two defence
 * bonuses and three drop tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsBat : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "bat"
        val entities = listOf(EntityType.f_20549_)
        builtin[name] = MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 8)
            level(Skills.ATTACK, 5)
            level(Skills.STRENGTH, 5)
            level(Skills.DEFENCE, 5)

            // Only melee and magic defence get a bonus here; this builder sets no other
            // EquipmentStats entry.
            bonus(EquipmentStats.defenceMelee, 5)
            bonus(EquipmentStats.defenceMagic, 2)

            drop("mob.bat100")
            drop("mob.charms", 0.25)
            drop("mob.summoning", 0.25)
        }.getVariant(name, entities)
    }
}
