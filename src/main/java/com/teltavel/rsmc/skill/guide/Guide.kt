package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

/**
 * An entry of a skill's guide.
 */
interface Guide

/** An entry as the guide shows it: the level it is reached at, its icon, its lines of text, and what a player reaching the level is told. */
class GuideEntry(val level: Int, val icon: ItemStack, val lines: List<Component>, val notification: Component?)

val Guide.entry: GuideEntry get() = when (this) {
    is ItemGuide -> GuideEntry(level, stack, listOf(stack.m_41786_(), *description), notification)
    is TitledItemGuide -> GuideEntry(levelRequired, item, listOf(title, *description), notification)
    is ExplicitRecipeGuide -> GuideEntry(level, icon, listOf(title, *description), notification)
    is PrayerGuide -> GuideEntry(prayer.requirements.getRequirement(Skills.PRAYER)?.level ?: 0, ItemStack.f_41583_, listOf(TranslatableComponent("prayer.${prayer.name}")), null)
    is TitledBasicGuide -> GuideEntry(0, ItemStack.f_41583_, listOf(title, description), null)
    is SkillOverviewGuide -> GuideEntry(0, ItemStack.f_41583_, listOf(skill.displayName, description), null)
    else -> GuideEntry(0, ItemStack.f_41583_, emptyList(), null)
}
