/*
 * Legacy ashes item that handles use on a block exactly like legacy bones, passing its own skill
 * requirements to ItemBonesLegacy.sacrifice.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext

class ItemAshesLegacy(properties: Properties, private val requirements: SkillRequirements) : Item(properties) {

    override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult {
        return ItemBonesLegacy.sacrifice(requirements, context)
    }
}
