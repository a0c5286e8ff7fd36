/*
 * Describes a potion herb or liquid: its requirements, a fixed potency, a fractional potency and a
 * colour. The two definition classes hold the same fields and differ only in the manager they name
 * as target: Herbs for HerbDef and Liquids for LiquidDef. The tooltip lists the non-zero potencies
 * before the requirement lines.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item

/**
 * A herb or liquid for potions: the potency it adds and its colour.
 */
class PotionMixin(val requirements: SkillRequirements, val staticPotency: Int, val dynamicPotency: Double, val color: Int) : PluginObject {
    /** One line per potency that is not zero. */
    val potencyStrings: List<Component>
        get() = listOfNotNull(
            staticPotency.takeIf { it != 0 }?.let { TranslatableComponent("tooltip.potion.static_potency", it) },
            dynamicPotency.takeIf { it != 0.0 }?.let { TranslatableComponent("tooltip.potion.dynamic_potency", "%.0f".format(it * 100) + "%") }
        )

    /**
     * A dynamicPotency of 0.25 shows as 25% because it is formatted with no decimals, so 0.004
     * shows as 0%. A staticPotency of 0 adds no line.
     */
    fun addTooltip(player: Player, list: MutableList<Component>) {
        list.addAll(potencyStrings)
        list.addAll(requirements.getTextComponents(player))
    }

    fun canPlayerAccess(player: Player) = requirements.checkAndNotify(player)

    class HerbDef(
        override val skills: Map<String, MapSkillDef>?,
        override val staticPotency: Int?,
        override val dynamicPotency: Double?,
        override val color: String?
    ) : Def {
        // A getter, so every HerbDef names the Herbs manager and every LiquidDef names Liquids.
        override val target: KeyValueDataManager<Item, PotionMixin> get() = Herbs
    }

    class LiquidDef(
        override val skills: Map<String, MapSkillDef>?,
        override val staticPotency: Int?,
        override val dynamicPotency: Double?,
        override val color: String?
    ) : Def {
        override val target: KeyValueDataManager<Item, PotionMixin> get() = Liquids
    }
}
