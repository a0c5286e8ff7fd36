/*
 * Defines a slayer task: entity types, a kill-count value, a rating range, an icon and scripts
 * that must all accept a target. Def.process builds a task from definition data, fills each
 * missing field from a parent task or a default, and stores it in SlayerTasks under its name. Each
 * task builds one guide entry when constructed, which onAdded and onRemoved add to and take from
 * the slayer skill guide.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSlayerTaskScript
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries
import kotlin.math.max
import kotlin.math.min

class SlayerTask(
    val displayName: String,
    val killCount: Double,
    val rating: IntRange,
    val itemIcon: ItemStack,
    private val validEntities: List<EntityType<*>>,
    private val scripts: List<SlayerTaskScript>
) : PluginObject {

    companion object {
        private const val GUIDE_NOTIFICATION = "guide.slayer.tasks.notification"
        private const val GUIDE_DESCRIPTION = "guide.slayer.tasks.description"
        private const val CATEGORY_TASKS = "guide.slayer.tasks.category"

        /**
         * Builds a task whose rating range holds one value, so level 12 gives 12..12.
         */
        fun singleRating(
            name: String,
            multiplier: Double,
            level: Int,
            icon: ItemStack,
            entityTypes: List<EntityType<*>>,
            scripts: List<SlayerTaskScript>
        ): SlayerTask {
            return SlayerTask(
                name,
                multiplier,
                IntRange(level, level),
                icon,
                entityTypes,
                scripts
            )
        }
    }

    /**
     * Gives the lowest slayer level needed across the valid entities, with an entity that has no
     * monster entry or requirement counting as 0. Levels 10 and 25 give 10, adding an entity with
     * no entry gives 0, and an empty list gives 0.
     */
    private fun getLevel(): Int {
        return validEntities
            .map { SlayerMonsters.get(it)?.requirements?.getRequirement(Skills.SLAYER)?.level ?: 0 }
            .minOrNull() ?: 0
    }

    /**
     * Built once per task, so the same instance that onAdded adds is later removed. Its text lines
     * run as the translated description header, then each script description, then each entity
     * name that is non-null.
     */
    private val guide = run {
        val level = getLevel()
        val descriptions = scripts.mapNotNull { it.description }
        val entityNames = validEntities.mapNotNull { it.m_20676_() }

        TitledItemGuide(
            level,
            itemIcon,
            TextComponent(displayName),
            TranslatableComponent(GUIDE_NOTIFICATION, displayName),
            *(arrayOf<Component>(TranslatableComponent(GUIDE_DESCRIPTION, displayName)) + descriptions + entityNames)
        )
    }

    override fun onAdded() {
        Skills.SLAYER.skillGuide.addGuide(guide, CATEGORY_TASKS)
    }

    override fun onRemoved() {
        Skills.SLAYER.skillGuide.removeGuide(guide, CATEGORY_TASKS)
    }

    fun isValidTask(entity: LivingEntity): Boolean {
        val wrapped = entity.getWrapped()
        // Every script must accept the wrapped entity; with no scripts this check passes.
        if (!scripts.all { it.isValid(wrapped) }) {
            return false
        }
        // Entities without a slayer monster entry are always accepted
        return validEntities.any {
            // Because any is inline, this return leaves isValidTask at once with true, and later
            // entities are not checked.
            SlayerMonsters.get(it)?.requirements?.canAccess(entity) ?: return true
        }
    }

    fun isEntityValid(entity: EntityType<*>): Boolean {
        return entity in validEntities
    }

    class Def(
        val displayName: String?,
        val killCount: Double?,
        val minRating: Int?,
        val maxRating: Int?,
        val itemIcon: ItemStackDef?,
        val validEntities: Array<String>?,
        val scripts: Array<ScriptDef>?
    ) : PluginDef<SlayerTask> {
        override fun process(name: String, parent: SlayerTask?, manager: PluginManager) {
            // Listed IDs not found in the entity registry are dropped. With no list the parent's
            // entities are reused, and with neither no task is registered.
            val entities = if (validEntities != null){
                validEntities.mapNotNull { ForgeRegistries.ENTITIES.getOrNull(ResourceLocation(it)) }
            }else{
                parent?.validEntities ?: return
            }
            // A task is only registered when at least one entity remains.
            if (entities.isEmpty()) {
                return
            }
            val taskDisplayName = displayName ?: parent?.displayName ?: name
            val taskKillCount = killCount ?: parent?.killCount ?: 1.0
            val taskMinRating = minRating ?: parent?.rating?.first ?: 0
            // Without a maximum the range collapses to the minimum, and swapped bounds are
            // reordered, so min 5 and max 3 give 3..5.
            val taskMaxRating = maxRating ?: parent?.rating?.last ?: taskMinRating
            val taskRating = IntRange(min(taskMinRating, taskMaxRating), max(taskMinRating, taskMaxRating))
            val taskItemIcon = itemIcon?.itemStack ?: parent?.itemIcon ?: ItemStack.f_41583_
            // Each script named in the definition is wrapped; when resolve yields null, the
            // parent's scripts or an empty list are used.
            val taskScripts = manager.resolve(scripts) { WrappedSlayerTaskScript(it) } ?: parent?.scripts ?: emptyList()

            SlayerTasks[name] = SlayerTask(
                taskDisplayName,
                taskKillCount,
                taskRating,
                taskItemIcon,
                entities,
                taskScripts
            )
        }
    }
}
