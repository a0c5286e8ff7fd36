/*
 * Gives the skill requirements that apply to a particular stack.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.ItemStack

interface RequirementProvider {
    fun getRequirements(stack: ItemStack): SkillRequirements
}
