/*
 * Holds one loaded spell: its names, the global and per-spell cooldown lengths, requirements, rune
 * cost, optional projectile, sound and icon data, and the scripts run on cast.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/**
 * MagicUtils reads the runes, delays, requirements and scripts when casting, and MagicSpells
 * groups spells into books by spellBookName.
 */
class MagicSpell(
    val name: String,
    val displayName: Component,
    val description: Component,
    val spellBookName: String,
    val globalDelay: Long,
    val spellDelay: Long,
    val size: Double,
    val requirements: SkillRequirements,
    val useCombat: Boolean,
    val runes: List<ItemStack>,
    val projectileData: SpellProjectileData?,
    val tabletColor: Int?,
    val canPlayerUse: Boolean,
    val sound: SpellSoundData?,
    val iconString: String?,
    val colorsList: List<WeightedObject<Triple<Double, Double, Double>>>,
    val spellScripts: List<SpellScript>
) : PluginObject
