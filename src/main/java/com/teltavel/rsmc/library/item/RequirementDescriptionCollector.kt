/*
 * Records each skill's required level and a translated description naming the skill and level; a
 * repeated skill overwrites its earlier entry.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

internal class RequirementDescriptionCollector(private val mapped: HashMap<SkillBase, Pair<Int, Component>>) : (SkillData) -> Unit {

    override fun invoke(it: SkillData) {
         mapped[it.skillBase] = it.level to TranslatableComponent("guide.require_other.description", it.skillBase.displayName, it.level)
    }
}
