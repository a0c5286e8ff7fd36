/*
 * Each call makes a new legacy bones item with default properties, rewarding the given prayer exp
 * and registering the new item for burial.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemBonesLegacy
import com.teltavel.rsmc.item.itemhandlers.ItemHandlers
import com.teltavel.rsmc.item.itemhandlers.burial.BoneBurialHandler
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item

class LegacyBonesFactory(private val exp: Double) : () -> ItemBonesLegacy {
    override fun invoke(): ItemBonesLegacy {
        return ItemBonesLegacy(
            Item.Properties(),
            SkillRequirements().reward(Skills.PRAYER, exp),
        ).also { ItemHandlers.registerBurial(it, BoneBurialHandler) }
    }
}
