/*
 * Registers the "phantom" mob variant with level 22 in constitution, attack and defence and 15 in
 * strength. It adds +5 melee and ranged defence bonuses and five drop keys, and the last three
 * keys each get a second numeric argument.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object PhantomVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "phantom"
        val entities = listOf(EntityType.f_20509_)
        val builder = MobVariants.Builder()

        builder.level(Skills.CONSTITUTION, 22)
        builder.level(Skills.ATTACK, 22)
        builder.level(Skills.STRENGTH, 15)
        builder.level(Skills.DEFENCE, 22)

        builder.bonus(EquipmentStats.defenceMelee, 5)
        builder.bonus(EquipmentStats.defenceRanged, 5)

        // Both "mob.phantom100" and "mob.phantom" are added with no second argument, unlike the
        // three drops below.
        builder.drop("mob.phantom100")

        builder.drop("mob.phantom")

        builder.drop("mob.charms", 0.25)
        builder.drop("mob.summoning", 0.25)
        builder.drop("mob.talisman", 0.02)

        builtin.set(name, builder.getVariant(name, entities))
    }
}
