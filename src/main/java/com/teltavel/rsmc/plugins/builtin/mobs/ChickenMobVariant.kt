package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

import net.minecraft.world.entity.EntityType

/**
 * Registers the "chicken" variant. It has a Constitution level of 2, negative melee accuracy and
 * power, equal negative defence bonuses on all three styles, and one drop key; getVariant builds
 * it and stores it under the name.
 */
internal object ChickenMobVariant : (MobVariants) -> Unit {

	override fun invoke(builtin: MobVariants) {

		val name = "chicken"

		val entities = listOf(
			EntityType.f_20555_,
		)

		val builder = MobVariants.Builder()

		// As in the cow variants, only Constitution gets a level; Attack, Strength and Defence are
		// not set here.
		builder.level(Skills.CONSTITUTION, 2)

		builder.bonus(EquipmentStats.accuracyMelee, -47)
		builder.bonus(EquipmentStats.powerMelee, -42)

		builder.bonus(EquipmentStats.defenceMelee, -42)
		builder.bonus(EquipmentStats.defenceMagic, -42)
		builder.bonus(EquipmentStats.defenceRanged, -42)

		// Chicken 100
		with(builder) { "mob.chicken100".drop() }

		builtin[name] = builder.getVariant(name, entities)
	}
}
