/*
 * Holds one weighted fishing catch and loads it from plugin data. Def.process fills each field
 * from the definition, else from the parent entry, else from a default, and stores the result in
 * FishingRecipes under its name. FishingRecipes.pick later filters and rolls among these entries.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.provider.ItemsDropProvider
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

/**
 * One catch of a fishing tool (ingredient) at a source block in a biome group.
 */
class FishingRecipe(
    val weight: Float,
    val successRate: Float,
    val ingredient: Item,
    val source: Block,
    val biomeGroup: FishingBiomeGroup,
    val item: ItemStack,
    val requirements: SkillRequirements,
    val drop: Drop
) : PluginObject {

    /**
     * Unset fields fall back to the parent's; without a tool, source or biome group the entry is
     * skipped.
     */
    class Def(val weight: Float?, val successRate: Float?, val ingredient: String?, val source: String?, val biomeGroup: String?,
              val item: ItemStackDef?, val skills: Map<String, MapSkillDef>?, val drop: DropDef?) : PluginDef<FishingRecipe> {
        override fun process(name: String, parent: FishingRecipe?, manager: PluginManager) {
            // Names are looked up in the Forge item and block registries. An unset name with no
            // parent returns without registering anything.
            val ingredient = ingredient?.let { ForgeRegistries.ITEMS.getValue(ResourceLocation(it)) } ?: parent?.ingredient ?: return
            val source = source?.let { ForgeRegistries.BLOCKS.getValue(ResourceLocation(it)) } ?: parent?.source ?: return
            // valueOf needs an entry's exact name, such as availableInRivers, and throws for any
            // other string.
            val group = biomeGroup?.let { FishingBiomeGroup.valueOf(it) } ?: parent?.biomeGroup ?: return
            // Defaults when neither the definition nor the parent sets a field: weight 1, success
            // rate 0, ItemStack.f_41583_ as the item, an empty SkillRequirements, and a drop from
            // an ItemsDropProvider with no items.
            FishingRecipes[name] = FishingRecipe(
                weight ?: parent?.weight ?: 1f,
                successRate ?: parent?.successRate ?: 0f,
                ingredient, source, group,
                item?.itemStack ?: parent?.item ?: ItemStack.f_41583_,
                skills?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                drop?.getDropTableDrop(manager) ?: parent?.drop ?: Drop(ItemsDropProvider(listOf()))
            )
        }
    }
}
