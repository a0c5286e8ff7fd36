/*
 * Describes a potion ingredient loaded from plugin data and registers it in Ingredients under its
 * item. Def.process fills each field from the definition, else from the parent, else a default,
 * and it skips the entry when the item or the effect can't be found. addTooltip and
 * canPlayerAccess then check the stored requirements against a player.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item

/**
 * The item that decides a potion's effect, and the colour it gives.
 */
class PotionIngredient(val item: Item, val color: Int, val requirements: SkillRequirements, val effect: String) : PluginObject {
    fun addTooltip(player: Player, list: MutableList<Component>) {
        // The effect line comes first, naming the effect through its potion.rsmc translation key,
        // ahead of the requirement lines.
        list.add(TranslatableComponent("tooltip.potion.effect", TranslatableComponent("potion.rsmc.$effect")))
        list.addAll(requirements.getTextComponents(player))
    }

    fun canPlayerAccess(player: Player) = requirements.checkAndNotify(player)

    /** Keyed by item id; unset fields come from the parent. */
    class Def(val skills: Map<String, MapSkillDef>?, val color: String?, val effect: String?) : PluginDef<PotionIngredient> {
        override fun process(name: String, parent: PotionIngredient?, manager: PluginManager) {
            val item = name.getItem() ?: return
            // Without an effect here or in the parent nothing is registered. A missing colour
            // falls back to the parent's and then to 0, and missing skills fall back to an empty
            // SkillRequirements.
            val effect = effect ?: parent?.effect ?: return
            val color = color?.getRgb() ?: parent?.color ?: 0
            val requirements = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
            Ingredients[item] = PotionIngredient(item, color, requirements, effect)
        }
    }
}
