package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/** The first entry of every skill: what the skill is about. */
class SkillOverviewGuide(val skill: SkillBase, key: String) : Guide {
    val description: Component = TranslatableComponent(key)
}
