/*
 * Builds a MagicSpell from a JSON definition and registers it under its name. Each property takes
 * the definition's own value first, then the parent spell's value, then a fixed default. Some
 * properties go a step further: an empty string clears an inherited value, and one field's default
 * is taken from another field.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.wrapped.WrappedSpellScript
import com.teltavel.rsmc.skill.SkillRequirements

import java.awt.Color

import net.minecraft.network.chat.TextComponent
import net.minecraft.world.item.ItemStack

/**
 * JSON definition of a [MagicSpell]
 */
class SpellDef(
        val displayName: String?,
        val description: String?,
        val spellBookName: String?,
        val globalDelay: Long?,
        val spellDelay: Long?,
        val size: Double?,
        val requirements: Array<SkillDef>?,
        val useCombat: Boolean?,
        val runes: Array<ItemStackDef>?,
        val projectile: SpellProjectileData.Def?,
        val tabletColor: String?,
        val canPlayerUse: Boolean?,
        val sound: SpellSoundData.Def?,
        val icon: String?,
        val colors: Array<WeightedColorDef>?,
        val scripts: Array<ScriptDef>?
) : PluginDef<MagicSpell> {

    /**
     * When parent is null, every property falls straight through to its default.
     */
    override fun process(name: String, parent: MagicSpell?, manager: PluginManager) {
        // spellDelay falls back to this definition's own globalDelay only when no parent value
        // exists. For example, globalDelay 40 with no spellDelay and no parent gives 40.
        // useCombat, when unset everywhere, is true only for a projectile whose isFriendly is
        // false.
        val magicSpell = MagicSpell(
                name,
                displayName?.let { TextComponent(it) } ?: parent?.displayName ?: TextComponent(name),
                description?.let { TextComponent(it) } ?: parent?.description ?: TextComponent("No description"),
                spellBookName ?: parent?.spellBookName ?: "Standard",
                globalDelay ?: parent?.globalDelay ?: 60L,
                spellDelay ?: parent?.spellDelay ?: globalDelay ?: 60L,
                size ?: parent?.size ?: 2.0,
                requirements?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                useCombat ?: parent?.useCombat ?: projectile?.isFriendly?.not() ?: false,
                getRuneList() ?: parent?.runes ?: listOf(),
                projectile?.getProjectile() ?: parent?.projectileData,
                when {
                    // An empty tabletColor clears any inherited colour to null rather than
                    // inheriting it.
                    tabletColor?.isEmpty() ?: false -> null
                    // Color.decode accepts forms such as "#FF0000" and throws
                    // NumberFormatException on malformed text.
                    tabletColor != null -> Color.decode(tabletColor).rgb
                    else -> parent?.tabletColor
                },
                canPlayerUse ?: parent?.canPlayerUse ?: true,
                when {
                    // An empty sound name removes the sound. A sound definition whose sound is
                    // null still inherits the parent's.
                    sound?.name?.isEmpty() ?: false -> null
                    sound != null -> sound.sound ?: parent?.sound
                    else -> parent?.sound
                },
                icon ?: parent?.iconString,
                colors?.resolve() ?: parent?.colorsList ?: listOf(),
                scripts?.let { manager.resolve(it, ::WrappedSpellScript) } ?: parent?.spellScripts ?: listOf()
        )
        // Registration happens only after every property has been resolved.
        MagicSpells.set(name, magicSpell)
    }

    /**
     * Stacks for which m_41619_ returns true are dropped. A missing runes array yields null, so
     * the parent's runes apply. An empty array yields an empty list, which does not inherit.
     */
    private fun getRuneList(): List<ItemStack>? = runes?.mapNotNull { it.itemStack.takeIf { r -> !r.m_41619_() } }

}
