package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

/** Each read gives fresh Properties, so callers may chain setters on them. */
object Props {
    val magic get() = ItemGroups.magic.props
    val tools get() = ItemGroups.tools.props
    val fletching get() = ItemGroups.fletching.props
    val cooking get() = ItemGroups.cooking.props
    val empty get() = Item.Properties()
}

val CreativeModeTab.props: Item.Properties get() = Item.Properties().m_41491_(this)

@JvmName("propsOf")
fun getProps(tab: CreativeModeTab) = tab.props
