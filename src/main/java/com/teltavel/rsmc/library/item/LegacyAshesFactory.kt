/*
 * Each call makes a new legacy ashes item with default properties whose skill requirements reward
 * the given exp in prayer.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemAshesLegacy
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item

class LegacyAshesFactory(private val exp: Double) : () -> ItemAshesLegacy {
    override fun invoke(): ItemAshesLegacy {
        return ItemAshesLegacy(
            Item.Properties(),
            SkillRequirements().reward(Skills.PRAYER, exp),
        )
    }
}
