package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import net.minecraft.world.item.Item

/**
 * Skill requirements for breaking the block of an item, keyed by item id.
 */
object BreakRequirements : KeyValueDataManager<Item, SkillRequirements>("breakRequirements", BreakRequirements.Def::class) {
    override fun getItem(name: String): SkillRequirements? = name.getItem()?.let(::get)

    override fun removeItem(name: String) {
        name.getItem()?.let(::remove)
    }

    class Def(val skills: Map<String, MapSkillDef>?) : PluginDef<SkillRequirements> {
        override fun process(name: String, parent: SkillRequirements?, manager: PluginManager) {
            val item = name.getItem() ?: return
            BreakRequirements[item] = skills?.resolve() ?: parent ?: SkillRequirements()
        }
    }
}
