package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

import net.minecraft.world.entity.EntityType

/**
 * Registers two variants, "cow" and "mooshroom". Each is built inside its own run block with its
 * own builder, so nothing set for one reaches the other. Both get the same Constitution level and
 * bonuses. The mooshroom adds a second drop key on top of the shared "mob.cow100".
 */
internal object CowMobVariant : (MobVariants) -> Unit {

	override fun invoke(builtin: MobVariants) {

		// Cow
		run {
			val name = "cow"
			val entities = listOf(
				EntityType.f_20557_,
			)

			val builder = MobVariants.Builder()

			builder.level(Skills.CONSTITUTION, 8)

			builder.bonus(EquipmentStats.accuracyMelee, -15)
			builder.bonus(EquipmentStats.powerMelee, -15)

			builder.bonus(EquipmentStats.defenceMelee, -21)
			builder.bonus(EquipmentStats.defenceMagic, -21)
			builder.bonus(EquipmentStats.defenceRanged, -21)

			// Cow 100
			with(builder) { "mob.cow100".drop() }

			builtin[name] = builder.getVariant(name, entities)
		}

		// Mooshroom
		run {
			val name = "mooshroom"
			val entities = listOf(
				EntityType.f_20504_,
			)

			val builder = MobVariants.Builder()

			// These levels and bonuses duplicate the cow block by hand; a change to one block is
			// not picked up by the other.
			builder.level(Skills.CONSTITUTION, 8)

			builder.bonus(EquipmentStats.accuracyMelee, -15)
			builder.bonus(EquipmentStats.powerMelee, -15)

			builder.bonus(EquipmentStats.defenceMelee, -21)
			builder.bonus(EquipmentStats.defenceMagic, -21)
			builder.bonus(EquipmentStats.defenceRanged, -21)

			// Cow 100
			with(builder) { "mob.cow100".drop() }

			// Mooshroom
			with(builder) { "mob.mooshroom".drop() }

			builtin[name] = builder.getVariant(name, entities)
		}
	}
}
