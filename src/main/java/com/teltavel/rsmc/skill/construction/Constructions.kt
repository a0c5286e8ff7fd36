/*
 * Stores Constructions keyed by a block's item, filled from "constructions" plugin data through
 * Construction.Def or by addConstruction; name lookups and removals resolve the name to an item
 * first, so an unknown name finds or removes nothing.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

object Constructions : KeyValueDataManager<Item, Construction>("constructions", Construction.Def::class) {
    override fun getItem(name: String): Construction? = name.getItem()?.let(::get)

    override fun removeItem(name: String) {
        name.getItem()?.let(::remove)
    }

    fun addConstruction(block: Block, level: Int, exp: Double, category: String, nails: Int, prefab: Boolean = false) {
        val requirements = SkillRequirements().require(Skills.CONSTRUCTION, level, exp)
        set(block.m_5456_(), Construction(block, requirements, category, nails, prefab))
    }
}
