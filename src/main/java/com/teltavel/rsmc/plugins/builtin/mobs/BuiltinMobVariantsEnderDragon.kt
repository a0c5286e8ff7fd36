/*
 * Registers the "enderDragon" mob variant: a fresh builder gets skill levels, equipment defence
 * bonuses and drop table keys, then becomes a variant bound to one entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal fun BuiltinMobVariantsEnderDragon(builtin: MobVariants) {
    val entities = listOf(EntityType.f_20565_)
    val builder = MobVariants.Builder().apply {
        level(Skills.CONSTITUTION, 140)
        level(Skills.ATTACK, 130)
        level(Skills.STRENGTH, 130)
        level(Skills.DEFENCE, 130)
        bonus(EquipmentStats.defenceMelee, 70)
        bonus(EquipmentStats.defenceMagic, 60)
        bonus(EquipmentStats.defenceRanged, 50)
        // Two drop keys pass no second argument, while the last two pass 0.25.
        drop("mob.enderDragon100")
        drop("mob.enderDragon")
        drop("mob.charms", 0.25)
        drop("mob.summoning", 0.25)
    }
    builtin.set("enderDragon", builder.getVariant("enderDragon", entities))
}
