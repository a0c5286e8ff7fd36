package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.plugin.Guides

internal class VanillaLogGuides(private val logBreakRequirement: SkillRequirements) : Function1<Guides, Unit> {
    override fun invoke(builtin: Guides) {
        // Guides are built from vanillaLogs, not from the *_gen blocks that VanillaLogGenBreakRequirements gives this
        // requirement.
        ItemLibrary.vanillaLogs.forEach { log ->
            builtin.addItemGuidesFromRequirements(log.getStack(), logBreakRequirement, "woodcutting.logs")
        }
    }
}
