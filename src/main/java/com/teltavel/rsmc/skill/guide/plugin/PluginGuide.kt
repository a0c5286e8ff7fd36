/*
 * Links a guide to a skill's guide book. Adding the object files the guide under its category in
 * that skill's guide, and removing it takes the guide out again. Def describes a guide from data:
 * it resolves the skill by name, fills in defaults, builds a titled item guide from plain text,
 * and adds the result to Guides.
 */
package com.teltavel.rsmc.skill.guide.plugin

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.skill.guide.TitledItemGuide

import net.minecraft.network.chat.TextComponent

class PluginGuide(
    private val skill: SkillBase,
    private val category: String,
    private val guide: Guide
) : PluginObject {
    /**
     * Adding and removing use the same guide and category, so each removal undoes the matching
     * add.
     */
    override fun onAdded() = skill.skillGuide.addGuide(guide, category)
    override fun onRemoved() = skill.skillGuide.removeGuide(guide, category)

    /**
     * Fields from a data definition; category, level and notification are optional.
     */
    class Def(val skill: String, val category: String?, val level: Int?,
              val icon: ItemStackDef, val title: String, val notification: String?, val description: Array<String>
    ) : PluginDef<PluginGuide> {
        override fun process(name: String, manager: PluginManager) {
            // An unknown skill name returns quietly and adds no guide.
            val base = Skills.get(skill) ?: return
            // With no category, the guide goes under SkillGuide.DEFAULT_CATEGORY, and with no
            // level it is treated as level 0.
            val category = category ?: SkillGuide.DEFAULT_CATEGORY
            val level = level ?: 0
            // Every description line becomes its own text component, spread as varargs; a missing
            // notification stays null.
            val guide = TitledItemGuide(level, icon.itemStack, TextComponent(title), notification?.let { TextComponent(it) }, *description.map { TextComponent(it) }.toTypedArray())
            Guides.addItem(PluginGuide(base, category, guide))
        }

    }
}
