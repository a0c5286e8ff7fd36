@file:JvmName("HerbloreDataKt")

package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries

/**
 * A name with no registered item is ignored, so nothing is removed.
 */
internal fun KeyValueDataManager<Item, *>.removeItemName(name: String) {
    name.getItem()?.let(::remove)
}

/**
 * Returns null when no item is registered under this id.
 */
fun String.getItem(): Item? {
    return getOrNull(ForgeRegistries.ITEMS, ResourceLocation(this))
}
