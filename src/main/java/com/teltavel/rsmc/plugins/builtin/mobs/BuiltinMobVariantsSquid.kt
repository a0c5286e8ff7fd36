/*
 * Registers two mob variants, "squid" and "glow_squid", in the given MobVariants registry when
 * invoked. Each one is built with MobVariants.Builder, turned into a variant by getVariant with
 * its id and entity list, and then stored under that id.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsSquid : (MobVariants) -> Unit {
	override fun invoke(builtin: MobVariants) {
		val id = "squid"
		val entities = listOf(EntityType.f_20480_)
		builtin[id] = MobVariants.Builder().apply {
			// Both variants get the same settings: a constitution level of 5 and negative melee
			// accuracy, power and defence bonuses.
			level(Skills.CONSTITUTION, 5)

			bonus(EquipmentStats.accuracyMelee, -15)
			bonus(EquipmentStats.powerMelee, -15)
			bonus(EquipmentStats.defenceMelee, -21)
			bonus(EquipmentStats.defenceMagic, -21)
			bonus(EquipmentStats.defenceRanged, -21)

			drop("mob.squid100")
		}.getVariant(id, entities)

		// This block repeats the levels and bonuses of the first variant. Only the id, entity list
		// and drop table differ, so a change to one variant does not carry over to the other.
		val glowId = "glow_squid"
		val glowEntities = listOf(EntityType.f_147034_)
		builtin[glowId] = MobVariants.Builder().apply {
			level(Skills.CONSTITUTION, 5)

			bonus(EquipmentStats.accuracyMelee, -15)
			bonus(EquipmentStats.powerMelee, -15)
			bonus(EquipmentStats.defenceMelee, -21)
			bonus(EquipmentStats.defenceMagic, -21)
			bonus(EquipmentStats.defenceRanged, -21)

			drop("mob.glow_squid100")
		}.getVariant(glowId, glowEntities)
	}
}
