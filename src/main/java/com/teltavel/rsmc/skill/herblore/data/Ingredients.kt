/*
 * Stores potion ingredients keyed by item, loaded as "ingredients" data. Name-based lookup and
 * removal resolve the name through the item registry.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item

object Ingredients : KeyValueDataManager<Item, PotionIngredient>(
    "ingredients",
    PotionIngredient.Def::class
) {
    override fun getItem(name: String): PotionIngredient? {
        return name.getItem()?.let(::get)
    }

    override fun removeItem(name: String) {
        removeItemName(name)
    }

    /**
     * Every ingredient added here shares the same defaultRequirements object.
     */
    fun add(item: Item, color: Int, effect: String) {
        this[item] = PotionIngredient(item, color, defaultRequirements, effect)
    }

    /**
     * A Herblore requirement with level 0 and 50.0 as its third argument.
     */
    private val defaultRequirements = SkillRequirements()
        .require(Skills.HERBLORE, 0, 50.0)
}
