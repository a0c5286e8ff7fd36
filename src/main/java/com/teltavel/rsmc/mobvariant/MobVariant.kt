package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack

/**
 * The stats, drops, equipment and scripts a mob of [entities] gets.
 */
class MobVariant(
    val name: String,
    val entities: List<EntityType<*>>,
    val levels: Map<SkillBase, Int>,
    val bonuses: Map<EquipmentStat, Int>,
    val drops: List<DropPicker>,
    val equipment: List<Equipment>,
    /** Flags and multipliers such as "immuneToPoison" or "fire". */
    val properties: Map<String, Any>,
    val combatTypes: List<CombatType>,
    val scripts: MutableMap<String, MobVariantScript>
) : PluginObject {
    /** [stack] worn in [slot] (an RSMCEquipmentSlot or a vanilla EquipmentSlot) with [chance]. */
    class Equipment(val stack: ItemStack, val slot: Any, val chance: Float)

    class Def : PluginDef<MobVariant> {
        override fun process(name: String, parent: MobVariant?, manager: PluginManager): Unit = throw NotImplementedError()
    }
}
