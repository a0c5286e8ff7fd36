/*
 * Registers the "blaze" variant as a magic-based mob with a magic defence bonus, five drop tables,
 * per-element values and an attached spell script.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsBlaze : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "blaze"
        val entities = listOf(EntityType.f_20551_)
        builtin[name] = MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 60)
            level(Skills.MAGIC, 75)
            level(Skills.DEFENCE, 60)

            bonus(EquipmentStats.defenceMagic, 40)

            drop("mob.blaze100")
            drop("mob.blaze")
            drop("mob.charms", 0.25)
            drop("mob.summoning", 0.25)
            drop("mob.abyssal", 0.05)

            // Element names are plain string keys passed to setTo; water and ice share the value
            // 1.2, while fire is set to 0.
            setTo("water", 1.2)
            setTo("ice", 1.2)
            setTo("fire", 0)

            // The candidate list holds only "fireBolt", so RandomSpellSelect has just one spell to
            // choose from.
            attach("script", RandomSpellSelect(listOf("fireBolt")))
        }.getVariant(name, entities)
    }
}
