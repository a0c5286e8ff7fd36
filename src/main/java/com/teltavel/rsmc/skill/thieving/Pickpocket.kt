package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/**
 * Pickpocketing an entity matching [key] (entity type, profession, ...) with [tool]: succeeds with
 * [chance] and gives the items of [drops].
 */
class Pickpocket(
    val key: List<Any?>,
    val requirements: SkillRequirements,
    val tool: ItemStack,
    val name: String,
    val chance: Double,
    val failMessage: Component,
    val successMessage: Component,
    val drops: List<DropPicker>
) : PluginObject {
    class Def : PluginDef<Pickpocket> {
        override fun process(name: String, parent: Pickpocket?, manager: PluginManager): Unit = throw NotImplementedError()
    }
}
