/*
 * Registers the "ghast" mob variant: a builder gets skill levels, two defence bonuses and drop
 * keys, then becomes a variant for one entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal fun BuiltinMobVariantsGhast(builtin: MobVariants) {
    val entities = listOf(EntityType.f_20453_)
    val builder = MobVariants.Builder().apply {
        level(Skills.CONSTITUTION, 90)
        // Magic replaces attack and strength here; only melee and ranged defence bonuses follow,
        // with none for magic.
        level(Skills.MAGIC, 105)
        level(Skills.DEFENCE, 90)
        bonus(EquipmentStats.defenceMelee, 20)
        bonus(EquipmentStats.defenceRanged, 15)
        drop("mob.ghast100")
        drop("mob.ghast")
        drop("mob.charms", 0.25)
        drop("mob.summoning", 0.25)
        drop("mob.abyssal", 0.05)
    }
    builtin.set("ghast", builder.getVariant("ghast", entities))
}
