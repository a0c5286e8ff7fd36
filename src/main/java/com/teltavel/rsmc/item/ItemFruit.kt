package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item

/** Fruit that can be juiced into the kit's liquid. */
class ItemFruit(properties: Properties, val requirements: SkillRequirements, val kit: FruitItemKit) : Item(properties)
