package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item

/** Grimy herb, cleaned into the kit's clean herb. */
class ItemHerbGrimy(properties: Properties, val requirements: SkillRequirements, val kit: HerbItemKit) : Item(properties)
