package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/** A text entry under a title, with the skill as its icon. */
class TitledBasicGuide(val title: Component, val skill: SkillBase, descKey: String) : Guide {
    val description: Component = TranslatableComponent(descKey)
}
