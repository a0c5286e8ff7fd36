/*
 * Turns a plugin potion-mixin definition into a PotionMixin and stores it in the target manager,
 * keyed by the item whose registry id is the entry name. Each field may be left out and then comes
 * from the parent mixin, if any.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries

interface Def : PluginDef<PotionMixin> {
    val skills: Map<String, MapSkillDef>?
    val staticPotency: Int?
    val dynamicPotency: Double?
    val color: String?
    val target: KeyValueDataManager<Item, PotionMixin>

    override fun process(
        name: String,
        parent: PotionMixin?,
        manager: PluginManager
    ) {
        // When the name resolves to no registered item, the entry is skipped and target is left
        // unchanged.
        val item = getOrNull(ForgeRegistries.ITEMS, ResourceLocation(name)) ?: return
        // Each value falls back to the parent's, then to a default
        val req = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
        val staticPotency = staticPotency ?: parent?.staticPotency ?: 0
        val dynamicPotency = dynamicPotency ?: parent?.dynamicPotency ?: 0.0
        // The color is given as a string and converted by getRgb; with no color and no parent it
        // becomes 0.
        val color = color?.getRgb() ?: parent?.color ?: 0
        // Setting by key replaces any mixin already stored for this item.
        target[item] = PotionMixin(req, staticPotency, dynamicPotency, color)
    }
}
