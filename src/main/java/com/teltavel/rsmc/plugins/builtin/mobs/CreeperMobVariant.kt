package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

import net.minecraft.world.entity.EntityType

/**
 * Registers the "creeper" variant on one entity type. Combat levels, defence bonuses and drop keys
 * are set on one builder, then getVariant builds the variant and stores it under the name.
 */
internal object CreeperMobVariant : (MobVariants) -> Unit {

	override fun invoke(builtin: MobVariants) {

		val name = "creeper"

		val entities = listOf(EntityType.f_20558_)

		val builder = MobVariants.Builder()

		builder.level(Skills.CONSTITUTION, 22)

		builder.level(Skills.ATTACK, 22)
		builder.level(Skills.STRENGTH, 18)
		builder.level(Skills.DEFENCE, 18)

		// These are the same defence bonuses (10, 5, 10) as the cave spider's.
		builder.bonus(EquipmentStats.defenceMelee, 10)
		builder.bonus(EquipmentStats.defenceMagic, 5)
		builder.bonus(EquipmentStats.defenceRanged, 10)

		// Creeper 100
		with(builder) { "mob.creeper100".drop() }

		// Creeper
		with(builder) { "mob.creeper".drop() }

		// Charms
		with(builder) { "mob.charms".drop(0.25) }

		// Summoning
		with(builder) { "mob.summoning".drop(0.25) }

		// Talisman
		with(builder) { "mob.talisman".drop(0.02, 2) }

		builtin[name] = builder.getVariant(name, entities)
	}
}
