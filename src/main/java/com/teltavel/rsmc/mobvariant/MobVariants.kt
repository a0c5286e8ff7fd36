/*
 * Holds the loaded mob variants by name, read from the mobVariants data through MobVariant.Def,
 * and also lets code declare variants. Invoking a name string, or an entity type's registry
 * object, with a Builder block runs that block on a new Builder and stores the variant it builds.
 * Builder only collects entries, and getVariant copies them into a MobVariant.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.RegistryObject

object MobVariants : KeyValueDataManager<String, MobVariant>("mobVariants", MobVariant.Def::class) {
    override fun getItem(name: String): MobVariant? = get(name)

    override fun removeItem(name: String) {
        remove(name)
    }

    /** Registers the variant built by [block] under this name. */
    operator fun String.invoke(entities: List<EntityType<*>>, block: Builder.() -> Unit) {
        set(this, Builder().apply(block).getVariant(this, entities))
    }

    /** Registers a variant for this entity type, named by its registry path. */
    operator fun RegistryObject<out EntityType<*>>.invoke(block: Builder.() -> Unit) {
        // The get() below needs the entity type already registered, so this may be called only
        // after registration.
        val name = id.m_135815_()
        set(name, Builder().apply(block).getVariant(name, listOf(get())))
    }

    class Builder {
        /**
         * These maps keep insertion order: setting the same skill, stat, property or script name
         * again replaces the value but keeps its first position.
         */
        private val levels = LinkedHashMap<SkillBase, Int>()
        private val bonuses = LinkedHashMap<EquipmentStat, Int>()
        /**
         * The lists allow repeats, so calling drop, equipment or uses twice adds two entries.
         */
        private val drops = mutableListOf<DropPicker>()
        private val equipment = mutableListOf<MobVariant.Equipment>()
        private val properties = LinkedHashMap<String, Any>()
        private val combatTypes = mutableListOf<CombatType>()
        private val scripts = LinkedHashMap<String, MobVariantScript>()

        fun level(skill: SkillBase, level: Int) {
            levels[skill] = level
        }

        fun bonus(stat: EquipmentStat, amount: Int) {
            bonuses[stat] = amount
        }

        /** Rolls [table] [rolls] times on death, each with [chance]. */
        fun drop(table: String, chance: Double = 1.0, rolls: Int = 1) {
            drops += DropPicker(table, chance, rolls)
        }

        /**
         * The JVM name avoids a clash: as a member extension this compiles to drop(String, double,
         * int), the same signature as the drop above.
         */
        @JvmName("dropTable")
        fun String.drop(chance: Double = 1.0, rolls: Int = 1) = drop(this, chance, rolls)

        fun setTo(key: String, value: Any) {
            properties[key] = value
        }

        fun attach(name: String, script: MobVariantScript) {
            scripts[name] = script
        }

        fun uses(type: CombatType) {
            combatTypes += type
        }

        fun equipment(stack: ItemStack, slot: RSMCEquipmentSlot, chance: Float) {
            equipment += MobVariant.Equipment(stack, slot, chance)
        }

        /**
         * Both overloads store the slot as Any, so Equipment holds either kind of slot.
         */
        fun equipment(stack: ItemStack, slot: EquipmentSlot, chance: Float) {
            equipment += MobVariant.Equipment(stack, slot, chance)
        }

        /**
         * Copies each collection, so later calls on this Builder do not change the returned
         * variant; scripts get a mutable copy.
         */
        fun getVariant(name: String, entities: List<EntityType<*>>) =
            MobVariant(name, entities, levels.toMap(), bonuses.toMap(), drops.toList(), equipment.toList(), properties.toMap(), combatTypes.toList(), scripts.toMutableMap())
    }
}
