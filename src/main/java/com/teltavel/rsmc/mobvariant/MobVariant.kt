/*
 * Describes a mob variant and turns its JSON definition into one. Def.process resolves every name
 * in the definition through registries and lookups, skips any name it cannot resolve, fills each
 * missing field from the parent variant or else with an empty value, and stores the result in
 * MobVariants under its name. EquipmentDef does the same for one equipment entry.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.item.plugin.stats.equipmentStat
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.scripts.wrapped.WrappedMobVariantScript
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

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

    /** Each field left out is taken from [parent]; names as in the builder (skills, stats, combat types, equipment slots). */
    class Def(
        val entities: Array<String>?,
        val levels: Map<String, Int>?,
        val bonuses: Map<String, Int>?,
        val drops: Array<DropPicker.Def>?,
        val equipment: Array<EquipmentDef>?,
        val properties: Map<String, Any>?,
        val combatTypes: Array<String>?,
        val scripts: Map<String, ScriptDef>?
    ) : PluginDef<MobVariant> {
        /**
         * An equipment entry that cannot be resolved becomes null, and mapNotNull in process skips
         * it.
         */
        class EquipmentDef(val item: ItemStackDef?, val slot: String?, val chance: Float?) {
            /**
             * The slot name is matched, ignoring case, against RSMCEquipmentSlot names only, so a
             * vanilla slot name, a null slot or a missing item stack gives null; chance defaults
             * to 1.
             */
            val get: Equipment? get() = RSMCEquipmentSlot.values().firstOrNull { it.name.equals(slot, true) }?.let { Equipment(item?.itemStack ?: return null, it, chance ?: 1F) }
        }

        /**
         * Only a null field takes the parent's value. For example, a null levels field copies the
         * parent's levels, but {"x": 5} where Skills has no x gives an empty map. Combat types
         * match melee, ranged or magic by exact name.
         */
        override fun process(name: String, parent: MobVariant?, manager: PluginManager) {
            // Storing under name replaces any variant already loaded with that name; the scripts
            // map is a new mutable copy, so changing it leaves the parent's map untouched.
            MobVariants[name] = MobVariant(
                name,
                entities?.mapNotNull { ForgeRegistries.ENTITIES.getOrNull(ResourceLocation(it)) } ?: parent?.entities ?: listOf(),
                levels?.mapNotNull { (k, v) -> Skills[k]?.to(v) }?.toMap() ?: parent?.levels ?: mapOf(),
                bonuses?.mapNotNull { (k, v) -> equipmentStat(k)?.to(v) }?.toMap() ?: parent?.bonuses ?: mapOf(),
                drops?.mapNotNull { it.get } ?: parent?.drops ?: listOf(),
                equipment?.mapNotNull { it.get } ?: parent?.equipment ?: listOf(),
                properties ?: parent?.properties ?: mapOf(),
                combatTypes?.mapNotNull { type -> listOf(CombatTypes.melee, CombatTypes.ranged, CombatTypes.magic).firstOrNull { it.name == type } } ?: parent?.combatTypes ?: listOf(),
                (manager.resolve(scripts) { WrappedMobVariantScript(it) } ?: parent?.scripts ?: mapOf()).toMutableMap()
            )
        }
    }
}
