/*
 * Describes an entity type that can be a slayer target: its icon, skill requirements, attack
 * scripts and a guide entry. Def.process builds one from plugin data, taking each missing part
 * from a parent definition, and stores it under its entity type in SlayerMonsters. The guide entry
 * is added and removed together with the plugin object, and attemptAttack merges the verdicts of
 * all scripts into one.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SlayerMonsterScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessage
import com.teltavel.rsmc.scripts.wrapped.WrappedSlayerMonsterScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

class SlayerMonster(
    entity: EntityType<*>,
    val itemIcon: ItemStack,
    val requirements: SkillRequirements,
    private val scripts: List<SlayerMonsterScript>,
) : PluginObject {

    private val guide: TitledItemGuide
    init {
        // With no slayer requirement the guide shows level 0.
        val level = requirements.getRequirement(Skills.SLAYER)?.level ?: 0
        guide = TitledItemGuide(
            level,
            itemIcon,
            entity.m_20676_(),
            TranslatableComponent(GUIDE_NOTIFICATION, entity.m_20676_()),
            *arrayOf(TranslatableComponent(GUIDE_DESCRIPTION, entity.m_20676_()))
        )
    }

    companion object {
        private const val CATEGORY_MONSTERS = "guide.slayer.monsters.category"
        private const val GUIDE_NOTIFICATION = "guide.slayer.monsters.notification"
        private const val GUIDE_DESCRIPTION = "guide.slayer.monsters.description"
    }

    /**
     * The same guide instance and category are used in both hooks, so removal undoes exactly what
     * was added.
     */
    override fun onAdded() {
        Skills.SLAYER.skillGuide.addGuide(guide, CATEGORY_MONSTERS)
    }

    override fun onRemoved() {
        Skills.SLAYER.skillGuide.removeGuide(guide, CATEGORY_MONSTERS)
    }

    fun attemptAttack(attacker: EntityWrapper, victim: EntityWrapper, world: WorldWrapper): BooleanMessage {
        // Scripts returning null have no say. The first successful result wins; otherwise the
        // first failure is returned, and with no results at all the attack is allowed with no
        // message.
        val results = scripts.mapNotNull { script -> script.attemptAttack(attacker, victim, world) }
        return if(results.any { it.success }) {
            results.first { it.success }
        } else {
            results.firstOrNull { it.success.not() } ?: BooleanMessage(true, null)
        }
    }

    class Def(val itemIcon: ItemStackDef?, val requirements: Array<SkillDef>?, val scripts: Array<ScriptDef>?) : PluginDef<SlayerMonster> {
        override fun process(name: String, parent: SlayerMonster?, manager: PluginManager) {
            // A name that matches no registered entity is skipped without creating anything.
            val entityType = getOrNull(ForgeRegistries.ENTITIES, ResourceLocation(name)) ?: return

            // Each field falls back from this definition to the parent, then to an empty default.
            val itemIcon = itemIcon?.itemStack ?: parent?.itemIcon ?: ItemStack.f_41583_
            val requirements = requirements?.resolve() ?: parent?.requirements ?: SkillRequirements()
            val scripts = manager.resolve(scripts) { array -> WrappedSlayerMonsterScript(array) } ?: parent?.scripts ?: listOf()
            // Registering under the same entity type again replaces the earlier monster.
            SlayerMonsters.set(entityType, SlayerMonster(entityType, itemIcon, requirements, scripts))
        }
    }
}
