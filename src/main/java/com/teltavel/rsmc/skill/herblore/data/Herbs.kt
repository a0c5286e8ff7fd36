/*
 * Stores herb mixins keyed by item, loaded as "herbs" data through HerbDef. Name lookup and
 * removal go through the registry.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item

object Herbs : KeyValueDataManager<Item, PotionMixin>("herbs", PotionMixin.HerbDef::class) {
    override fun getItem(name: String): PotionMixin? {
        return name.getItem()?.let(::get)
    }

    override fun removeItem(name: String) {
        removeItemName(name)
    }
}
