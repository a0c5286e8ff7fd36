/*
 * Registers built-in herbs and liquids and creates a guide entry for each one. It also holds the
 * item-name helpers that the managers use. addHerb and addLiquid differ only in their manager and
 * in the category string. That string picks the translation keys used for the guide text.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.guide.plugin.PluginGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries

object HerbloreData {
    fun addLiquid(item: Item, liquid: PotionMixin) {
        Liquids.builtin {
            set(item, liquid)
        }

        addGuides(liquid, item, "liquids")
    }

    fun addHerb(item: Item, herb: PotionMixin) {
        Herbs.builtin {
            set(item, herb)
        }

        addGuides(herb, item, "herbs")
    }

    private fun addGuides(mixin: PotionMixin, item: Item, category: String) {
        Guides.builtin {
            val stack = item.getStack()
            // The notification's translation gets a value taken from the item's stack as its
            // argument.
            val notification = TranslatableComponent(
                "guide.herblore.mixins.notification",
                stack.m_41786_()
            )
            // The description starts with the category text, followed by each of the mixin's
            // potency lines in order.
            val description = arrayOf(
                TranslatableComponent("guide.herblore.$category.description"),
                *mixin.potencyStrings.toTypedArray()
            )
            // The block builds one guide for each requirement that use visits. The guide sits at
            // that requirement's level and is filed under its skill, so a mixin with several
            // requirements shows up under several skills.
            mixin.requirements.use {
                val guide = ItemGuide(it.level, stack, notification, *description)
                addItem(
                    PluginGuide(
                        it.skillBase,
                        "guide.herblore.$category.category",
                        guide
                    )
                )
            }
        }
    }
}

/**
 * Removes the named item's entry; a name that resolves to no item changes nothing.
 */
internal fun KeyValueDataManager<Item, *>.removeItemName(name: String) {
    name.getItem()?.let(::remove)
}

/**
 * Looks the string up as a resource-location id in the item registry.
 */
fun String.getItem(): Item? {
    return getOrNull(ForgeRegistries.ITEMS, ResourceLocation(this))
}
