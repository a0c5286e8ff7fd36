/*
 * Builds an ItemStack from a variant name or a registry id and then merges an optional JSON tag
 * into it. Each read of itemStack builds a new stack.
 */
package com.teltavel.rsmc.plugins.json.common

import com.google.gson.JsonObject
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.item.stack
import net.minecraft.nbt.TagParser
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

class ItemStackDef(
    val variant: String?,
    val id: String?,
    val size: Int? = 1,
    val tag: JsonObject? = null
) {
    private fun getRawStack(): ItemStack {
        variant?.let {
            // On this path size is not applied.
            ItemVariants.get(it)?.let { instance -> return instance.item.m_41777_() }
        }
        // Reached when variant is null or not found.
        id?.let { name ->
            ForgeRegistries.ITEMS.getValue(ResourceLocation(name))?.let { item ->
                return item.stack(size ?: 1)
            }
        }
        // Falls back to the f_41583_ stack when neither lookup matches.
        return ItemStack.f_41583_
    }

    val itemStack: ItemStack get() {
        val stack = getRawStack()
        if (stack.m_41619_()) {
            return ItemStack.f_41583_
        }
        tag?.let {
            // The JSON is turned into text and then parsed as NBT, and the result is merged into
            // the stack's tag.
            val cloneTag = TagParser.m_129359_(it.toString())
            stack.m_41784_().m_128391_(cloneTag)
        }
        return stack
    }
}
