/*
 * Builds a new pouch item on each call, giving it a level-15 requirement in every listed skill,
 * the slot count, the stack filter and a two-color tint. It then records the pouch in
 * ItemLibrary.pouches.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

internal class ItemPouchFactory(private val skills: Array<SkillBase>, private val group: CreativeModeTab, private val slotCount: Int, private val validityCheck: (ItemStack) -> Boolean, private val colors: Pair<Int, Int>) : () -> Item {

    override fun invoke(): Item {
         // Every listed skill needs level 15 to use the pouch
         val req = SkillRequirements(*skills.map { it to 15 }.toTypedArray())
         // colors.first and colors.second become a two-entry tint array in that order.
         val item = ItemPouch(Item.Properties().m_41491_(group).m_41487_(1), slotCount, req, validityCheck).tint(intArrayOf(colors.first, colors.second))
         // Each call adds its own new item, so invoking the factory twice records two pouches.
         ItemLibrary.pouches.add(item)
         return item
    }
}
