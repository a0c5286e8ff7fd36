/*
 * Registers the "skeleton" mob variant, shared by two entity types, on the MobVariants registry it
 * receives. Inside apply a Builder gets levels, bonuses, equipment and drop tables; getVariant
 * then builds the variant for both types, and set stores it under the same key.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot

internal object BuiltinSkeletonMobVariant : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val variant = "skeleton" to listOf(
            EntityType.f_20524_,
            EntityType.f_20481_
        )

        builtin.set(variant.first, MobVariants.Builder()
            .apply {
                level(Skills.CONSTITUTION, 24)
                level(Skills.RANGED, 17)
                level(Skills.DEFENCE, 17)

                bonus(EquipmentStats.defenceMelee, 5)
                bonus(EquipmentStats.defenceRanged, 5)

                // Each equipment entry passes 1.0f as its last argument; the ammo slot uses the
                // project's RSMCEquipmentSlot, while the hand slots use the game's EquipmentSlot.
                equipment(ItemLibrary.kit_silver.bolt.getStack(), RSMCEquipmentSlot.AMMO, 1.0f)
                equipment(ItemLibrary.kit_silver.crossbow.getStack(), EquipmentSlot.MAINHAND, 1.0f)
                equipment(ItemLibrary.kit_polar.buckler.getStack(), EquipmentSlot.OFFHAND, 1.0f)

                drop("mob.skeleton100")
                drop("mob.skeleton")
                // The last three tables carry explicit chances (0.25, 0.25, 0.02), while the two
                // tables above pass none.
                drop("mob.charms", 0.25)
                drop("mob.summoning", 0.25)
                drop("mob.talisman", 0.02)
            }
            .getVariant(variant.first, variant.second)
        )
    }
}
