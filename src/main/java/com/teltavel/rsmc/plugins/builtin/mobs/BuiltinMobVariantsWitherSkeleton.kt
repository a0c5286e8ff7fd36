/*
 * Registers the "witherSkeleton" mob variant when invoked and stores the result of getVariant
 * under that name. The builder gets its settings in three steps: first combat skill levels and
 * equipment bonuses, then equipment candidates taken from ItemLibrary.kit_black, then five drop
 * entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot

internal object BuiltinMobVariantsWitherSkeleton : (MobVariants) -> Unit {
	@Suppress("DuplicatedCode")
	override fun invoke(builtin: MobVariants) {
		val name = "witherSkeleton"
		val entities = listOf(EntityType.f_20497_)

		builtin[name] = MobVariants.Builder().apply {
			level(Skills.CONSTITUTION, 59)
			level(Skills.ATTACK, 32)
			level(Skills.STRENGTH, 35)
			level(Skills.DEFENCE, 36)
			bonus(EquipmentStats.accuracyMelee, 15)
			bonus(EquipmentStats.powerMelee, 14)
			bonus(EquipmentStats.defenceMelee, 9)
			bonus(EquipmentStats.defenceMagic, 1)
			bonus(EquipmentStats.defenceRanged, 4)

			// Inside this block, boots, platelegs, chestplate, helmet, weapons, greatsword, shield
			// and defender all resolve against kit_black. Each armour piece gets a fresh stack
			// with the same trim colour set before it is offered, and every entry passes 1.0F.
			with(ItemLibrary.kit_black) {
				equipment(boots.stack.also { it.setTrimColor(0xff0000) }, RSMCEquipmentSlot.FEET, 1.0F)
				equipment(platelegs.stack.also { it.setTrimColor(0xff0000) }, RSMCEquipmentSlot.LEGS, 1.0F)
				equipment(chestplate.stack.also { it.setTrimColor(0xff0000) }, RSMCEquipmentSlot.CHEST, 1.0F)
				equipment(helmet.stack.also { it.setTrimColor(0xff0000) }, RSMCEquipmentSlot.HEAD, 1.0F)
				// The same stack is offered for both hands
				for (weapon in weapons.filter { it != greatsword }) {
					weapon.stack.let { stack ->
						equipment(stack, EquipmentSlot.MAINHAND, 1.0F)
						equipment(stack, EquipmentSlot.OFFHAND, 1.0F)
					}
				}
				// The offhand also gets the shield, trimmed like the armour, and the untrimmed
				// defender, alongside the weapons from the loop.
				equipment(shield.stack.also { it.setTrimColor(0xff0000) }, EquipmentSlot.OFFHAND, 1.0F)
				equipment(defender.stack, EquipmentSlot.OFFHAND, 1.0F)
			}

			drop("mob.witherSkeleton100")
			drop("mob.witherSkeleton")
			// The first two drops pass only a key, while these pass extra numeric arguments.
			drop("mob.charms", 0.25, 2)
			drop("mob.summoning", 0.25,)
			drop("mob.abyssal", 0.05)
		}.getVariant(name, entities)
	}
}
