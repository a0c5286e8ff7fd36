/*
 * Hoe item with skill requirements that reports its handle as the base item for decoration.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemHoe(properties: Properties, private val handle: Item, val requirements: SkillRequirements) : Item(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = handle
}
