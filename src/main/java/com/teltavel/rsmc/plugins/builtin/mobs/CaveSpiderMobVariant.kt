package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Poisonous
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

import net.minecraft.world.entity.EntityType

/**
 * Registers the "caveSpider" variant for one entity type. Levels, defence bonuses, drop keys and a
 * "poisonous" script are all set on one builder. getVariant is called last, after everything else
 * has been set, and its result is stored under the name.
 */
internal object CaveSpiderMobVariant : (MobVariants) -> Unit {

	override fun invoke(builtin: MobVariants) {

		val name = "caveSpider"

		val entities = listOf(EntityType.f_20554_)

		val builder = MobVariants.Builder()

		builder.level(Skills.CONSTITUTION, 5)

		builder.level(Skills.ATTACK, 6)
		builder.level(Skills.STRENGTH, 5)
		builder.level(Skills.DEFENCE, 6)

		builder.bonus(EquipmentStats.defenceMelee, 10)
		builder.bonus(EquipmentStats.defenceMagic, 5)
		builder.bonus(EquipmentStats.defenceRanged, 10)

		// Spider 100
		with(builder) { "mob.spider100".drop() }

		// Cave Spider
		with(builder) { "mob.caveSpider".drop() }

		// Charms
		with(builder) { "mob.charms".drop(0.25) }

		// Summoning
		with(builder) { "mob.summoning".drop(0.25) }

		// Talisman
		with(builder) { "mob.talisman".drop(0.02) }

		// Poison
		builder.attach("poisonous", Poisonous(0.25, 10.0, 1.0, 200))

		builtin[name] = builder.getVariant(name, entities)
	}
}
