/*
 * Builds hunter traps from plugin definitions. Def.process resolves each nullable field against an
 * optional parent trap, then stores the finished HunterTrap in HunterTraps under its name. When
 * the trap has a guide, onAdded adds it to the hunter skill guide and onRemoved takes it out, both
 * under a category key derived from the trap type.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.provider.ItemsDropProvider
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.builtin.BuiltinHunterTraps
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.biome.Biome

class HunterTrap(
    val weight: Float,
    val tail: Float,
    val trapType: HunterTrapType,
    val requirements: SkillRequirements,
    val biomes: List<ResourceKey<Biome>>,
    val guide: Guide?,
    val output: Drop) : PluginObject {
    /**
     * The category key is built from the type id, so a type with id box files its guide under
     * guide.hunter.box.category. Traps without a guide add nothing.
     */
    override fun onAdded() {
        guide?.let {
            Skills.HUNTER.skillGuide.addGuide(it, "guide.hunter.${trapType.id}.category")
        }
    }

    /**
     * Builds the same key as onAdded, so the guide is removed from the category it was added to.
     */
    override fun onRemoved() {
        guide?.let { Skills.HUNTER.skillGuide.removeGuide(it, "guide.hunter.${trapType.id}.category") }
    }

    class Def(val weight: Float?, val tail: Float?, val trapType: String?, val skills: Map<String, MapSkillDef>?, val itemIcon: ItemStackDef?, val biomes: Array<String>?, val output: DropDef?) : PluginDef<HunterTrap> {
        override fun process(name: String, parent: HunterTrap?, manager: PluginManager) {
            // Unset values fall back to the parent's, then to defaults; without a type the trap is skipped
            val type = trapType?.uppercase()?.let { HunterTrapType.valueOf(it) } ?: run {
                // If neither this definition nor a parent gives a type, process returns before
                // registering, so no trap is created.
                parent?.trapType ?: return
            }

            val weight = weight ?: parent?.weight ?: 1f
            val tail = tail ?: parent?.tail ?: 1f
            val requirements = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
            // A given array replaces the parent's biomes outright, even when it is empty. The two
            // lists are never merged.
            val biomes = biomes?.mapNotNull { ResourceKey.m_135785_(Registry.f_122885_, ResourceLocation(it)) } ?: parent?.biomes ?: listOf()
            val output = output?.getDropTableDrop(manager) ?: parent?.output ?: Drop(ItemsDropProvider(listOf()))

            // A new guide is built only when an icon is given, and it uses the already resolved
            // values. Otherwise the parent's guide is kept unchanged, even if this definition
            // overrides biomes or requirements.
            val guide = itemIcon?.let { BuiltinHunterTraps.makeGuide(type, biomes, name, requirements, it.itemStack) } ?: parent?.guide

            HunterTraps[name] = HunterTrap(weight, tail, type, requirements, biomes, guide, output)
        }
    }
}
