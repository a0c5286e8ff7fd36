/*
 * Defines a pickpocket target loaded from plugin data and stores it in Pickpockets under its
 * definition name. Def.process builds a key of entity type, profession or null, and a trailing
 * null. It then fills every other field from the definition, the parent or a default.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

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
    /** [entity] and [profession] are registry ids; unset fields come from the parent. */
    class Def(
        val entity: String?, val profession: String?, val requirements: Array<SkillDef>?, val tool: ItemStackDef?, val displayName: String?,
        val chance: Double?, val failMessage: String?, val successMessage: String?, val drops: Array<DropPicker.Def>?
    ) : PluginDef<Pickpocket> {
        override fun process(name: String, parent: Pickpocket?, manager: PluginManager) {
            // An unknown entity id, or an unknown profession id when one is given, drops the whole
            // entry. Without an entity the parent's key is reused, and with neither nothing is
            // stored. Example: entity set and profession unset gives [entityType, null, null].
            val key = if (entity != null) listOf(
                ForgeRegistries.ENTITIES.getOrNull(ResourceLocation(entity)) ?: return,
                profession?.let { ForgeRegistries.PROFESSIONS.getOrNull(ResourceLocation(it)) ?: return }, null
            ) else parent?.key ?: return
            // When neither the definition nor the parent sets a field, the defaults are empty
            // requirements, an empty stack as tool, the definition name as display name, a chance
            // of 1.0, empty messages and no drops. Drop definitions whose get is null are left
            // out.
            Pickpockets[name] = Pickpocket(
                key,
                requirements?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                tool?.itemStack ?: parent?.tool ?: ItemStack.f_41583_,
                displayName ?: parent?.name ?: name,
                chance ?: parent?.chance ?: 1.0,
                failMessage?.let { TextComponent(it) } ?: parent?.failMessage ?: TextComponent(""),
                successMessage?.let { TextComponent(it) } ?: parent?.successMessage ?: TextComponent(""),
                drops?.mapNotNull { it.get } ?: parent?.drops ?: emptyList()
            )
        }
    }
}
