/*
 * Legacy bones item whose use on a block runs before the block's own handling and passes its fixed
 * skill requirements to ItemRemains.sacrifice through the companion's sacrifice.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext

class ItemBonesLegacy(properties: Properties, val requirements: SkillRequirements) : Item(properties) {

    override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult = sacrifice(requirements, context)

    companion object {
        /** The altar sacrifice of ItemRemains, with a fixed reward. */
        fun sacrifice(requirements: SkillRequirements, context: UseOnContext) = ItemRemains.sacrifice(requirements, context)
    }
}
