/*
 * Keeps guide entries as a named list and fills it from skill requirements. Each overload either
 * builds the text keys from a short key or takes them as given. All overloads call GuideHelper,
 * which reports each skill and guide through a callback. Each reported pair is wrapped in a
 * PluginGuide under one category and added to this list.
 */
package com.teltavel.rsmc.skill.guide.plugin

import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.plugins.api.data.ListDataManager
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object Guides : ListDataManager<PluginGuide>("guides", PluginGuide.Def::class) {

    /**
     * Derives the notification and description keys as "guide.<key>.notification" and
     * "guide.<key>.description", but passes the category through unchanged.
     */
    fun addItemGuidesFromRequirements(item: Item, key: String, category: String) = this.addItemGuidesFromRequirements(item, "guide.$key.notification", "guide.$key.description", category)

    /**
     * Also derives the category key, as "guide.<key>.category".
     */
    fun addItemGuidesFromRequirements(stack: ItemStack, req: SkillRequirements, key: String) =
        this.addItemGuidesFromRequirements(stack, req, "guide.$key.notification", "guide.$key.description", "guide.$key.category")

    /**
     * GuideHelper can call back more than once, and each call adds a separate PluginGuide with the
     * same category.
     */
    fun addItemGuidesFromRequirements(stack: ItemStack, req: SkillRequirements, notification: String, description: String, category: String) =
        GuideHelper.addItemGuidesFromRequirements(stack, req, notification, description) { skill, guide -> addItem(PluginGuide(skill, category, guide)) }


    /**
     * materialName defaults to null and goes to GuideHelper unchanged.
     */
    fun addItemGuidesFromRequirements(item: Item, notification: String, description: String, category: String, materialName: String? = null) =
        GuideHelper.addItemGuidesFromRequirements(item, notification, description, materialName) { skill, guide -> addItem(PluginGuide(skill, category, guide)) }
}
