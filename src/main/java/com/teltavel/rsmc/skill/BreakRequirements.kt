/*
 * Holds skill requirements per item, loaded from plugin data under breakRequirements, and enforces
 * them when a player mines a block whose item has an entry. A player who is short of any level
 * cannot mine the block, and a completed break grants the experience of every entry.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import net.minecraft.world.item.Item
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Skill requirements for breaking the block of an item, keyed by item id.
 */
object BreakRequirements : KeyValueDataManager<Item, SkillRequirements>("breakRequirements", BreakRequirements.Def::class) {
    /**
     * A name that does not resolve to an item gives null.
     */
    override fun getItem(name: String): SkillRequirements? = name.getItem()?.let(::get)

    override fun removeItem(name: String) {
        name.getItem()?.let(::remove)
    }

    /** A block the player lacks the levels for cannot be mined. */
    @SubscribeEvent
    fun onBreakSpeed(event: PlayerEvent.BreakSpeed) {
        // Without an entry the lookup gives null, not false, so such blocks keep their normal
        // breaking speed.
        if (get(event.state.m_60734_().m_5456_())?.canAccess(event.player) == false) event.isCanceled = true
    }

    /** Breaking needs the levels and gives the experience. */
    @SubscribeEvent
    fun onBreak(event: BlockEvent.BreakEvent) {
        val requirements = get(event.state.m_60734_().m_5456_()) ?: return
        // Missing levels are reported to the player and cancel the break; otherwise the experience
        // of each entry is given once.
        if (!requirements.checkAndNotify(event.player)) event.isCanceled = true else requirements.applyAll(event.player)
    }

    class Def(val skills: Map<String, MapSkillDef>?) : PluginDef<SkillRequirements> {
        override fun process(name: String, parent: SkillRequirements?, manager: PluginManager) {
            val item = name.getItem() ?: return
            // Skills from the definition come first, then the parent's requirements; with neither,
            // the item gets an empty set, which every player passes.
            BreakRequirements[item] = skills?.resolve() ?: parent ?: SkillRequirements()
        }
    }
}
