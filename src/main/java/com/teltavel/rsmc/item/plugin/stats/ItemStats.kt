/*
 * Turns plugin definitions keyed by item id into ItemStat objects stored in ItemStats. Adding one
 * swaps in static equipment details built from its requirements and stat map, and removing it
 * restores whatever details the item had before. Fields a definition leaves out fall back to the
 * parent's values, then to empty ones.
 */
package com.teltavel.rsmc.item.plugin.stats

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentDetails
import net.minecraft.world.item.Item

/** Equipment stats and requirements of items given by plugins. */
class ItemStat(val item: Item, val requirements: SkillRequirements, val stats: Map<EquipmentStat, Int>) : PluginObject {
    /**
     * Null until onAdded runs, and it stays null if the item had no details.
     */
    private var previous: EquipmentDetails? = null

    /** While loaded, the item's own details are replaced; its weapon details are kept. */
    override fun onAdded() {
        // This must be read before the overwrite, because the new details reuse its weapon details
        // and removal puts it back.
        previous = item.equipmentDetails
        item.equipmentDetails = StaticEquipmentDetails(requirements, stats, previous?.weaponDetails)
    }

    override fun onRemoved() {
        item.equipmentDetails = previous
    }

    /** Keyed by item id; [stats] by stat name ("accuracy_melee"...) or skill name ("prayer"). */
    class Def(val skills: Map<String, MapSkillDef>?, val stats: Map<String, Int>?) : PluginDef<ItemStat> {
        override fun process(name: String, parent: ItemStat?, manager: PluginManager) {
            val item = name.getItem() ?: return
            // A def without skills takes the parent's requirements, or none if there is no parent.
            // Stat names that match nothing are dropped: {"prayer": 5, "speed": 2} keeps only
            // prayer when speed names nothing. If stats are given but all of them are dropped, the
            // result is an empty map, not the parent's stats.
            ItemStats[name] = ItemStat(item, skills?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                stats?.mapNotNull { (k, v) -> equipmentStat(k)?.to(v) }?.toMap() ?: parent?.stats ?: mapOf())
        }
    }
}

/** An equipment stat or skill by name. */
fun equipmentStat(name: String): EquipmentStat? = Skills[name] ?: with(EquipmentStats) {
    // A skill of the same name is found before any combat stat; otherwise these nine stats are
    // searched in order.
    listOf(accuracyMelee, accuracyMagic, accuracyRanged, defenceMelee, defenceMagic, defenceRanged, powerMelee, powerMagic, powerRanged)
}.firstOrNull { it.name == name }

object ItemStats : KeyValueDataManager<String, ItemStat>("itemStats", ItemStat.Def::class) {
    override fun getItem(name: String) = this[name]
    override fun removeItem(name: String) = this.remove(name)
}
