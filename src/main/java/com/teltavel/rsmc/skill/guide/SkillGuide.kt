package com.teltavel.rsmc.skill.guide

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

    companion object {
        const val DEFAULT_CATEGORY = "guide.all.category.general"
    }
}
