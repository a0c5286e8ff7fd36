package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.level.block.Block

/**
 * Placing [block] needs [requirements] and costs [nails]; [prefab] blocks can also be made as prefabs.
 */
class Construction(val block: Block, val requirements: SkillRequirements, val category: String, val nails: Int, val prefab: Boolean) : PluginObject {
    class Def : PluginDef<Construction> {
        override fun process(name: String, parent: Construction?, manager: PluginManager): Unit = throw NotImplementedError()
    }
}
