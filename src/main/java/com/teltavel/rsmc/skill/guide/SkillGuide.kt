package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component

/**
 * A skill's guide entries by category, in the order they were added.
 */
class SkillGuide {
    private val guides = LinkedHashMap<String, MutableList<Guide>>()

    val categories: Map<String, List<Guide>> get() = guides

    fun addGuide(guide: Guide, category: String = DEFAULT_CATEGORY) {
        guides.getOrPut(category) { mutableListOf() }.add(guide)
    }

    fun removeGuide(guide: Guide, category: String = DEFAULT_CATEGORY) {
        guides[category]?.remove(guide)
    }

    /** What a player going from level [from] to [to] is told: the notifications of the entries reached. */
    fun notifications(from: Int, to: Int): List<Component> =
        guides.values.flatten().map(Guide::entry).filter { it.level in from + 1..to }.mapNotNull { it.notification }

    companion object {
        const val DEFAULT_CATEGORY = "guide.all.category.general"
    }
}
