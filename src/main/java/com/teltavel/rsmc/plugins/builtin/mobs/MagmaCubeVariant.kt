/*
 * Builds the "magmaCube" mob variant with a MobVariants.Builder and stores it in the given
 * MobVariants. It sets base levels, melee and ranged defence bonuses, five drop keys, three setTo
 * values and a SizeCheck script of per-size level tables. getVariant runs only after every builder
 * call.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.SizeCheck
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object MagmaCubeVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "magmaCube"
        val entities = listOf(EntityType.f_20468_)
        val builder = MobVariants.Builder()

        // These base levels equal the "4" entry in the SizeCheck table below, so changing one set
        // without the other makes them disagree.
        builder.level(Skills.CONSTITUTION, 45)
        builder.level(Skills.ATTACK, 52)
        builder.level(Skills.STRENGTH, 30)
        builder.level(Skills.DEFENCE, 22)

        builder.bonus(EquipmentStats.defenceMelee, 10)
        builder.bonus(EquipmentStats.defenceRanged, 10)

        builder.drop("mob.magmaCube100")

        builder.drop("mob.magmaCube")

        builder.drop("mob.charms", 0.25)
        builder.drop("mob.summoning", 0.25)
        builder.drop("mob.abyssal", 0.05)

        builder.setTo("water", 1.2)
        builder.setTo("ice", 1.2)
        builder.setTo("fire", 0.0)

        // Levels per slime size
        builder.attach("sizeCheck", SizeCheck(mapOf(
            "8" to mapOf(
                Skills.CONSTITUTION to 50,
                Skills.ATTACK to 57,
                Skills.STRENGTH to 35,
                Skills.DEFENCE to 27,
            ),
            "4" to mapOf(
                Skills.CONSTITUTION to 45,
                Skills.ATTACK to 52,
                Skills.STRENGTH to 30,
                Skills.DEFENCE to 22,
            ),
            "2" to mapOf(
                Skills.CONSTITUTION to 40,
                Skills.ATTACK to 47,
                Skills.STRENGTH to 25,
                Skills.DEFENCE to 17,
            ),
            "1" to mapOf(
                Skills.CONSTITUTION to 35,
                Skills.ATTACK to 42,
                Skills.STRENGTH to 20,
                Skills.DEFENCE to 12,
            )
        )))

        // The SizeCheck table steps every level by 5 between adjacent size keys. Constitution runs
        // 35, 40, 45 and 50 for keys "1", "2", "4" and "8", and attack, strength and defence shift
        // the same way.
        builtin.set(name, builder.getVariant(name, entities))
    }
}
