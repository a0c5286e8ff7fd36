/*
 * Defines a staff whose wood is kept by material name under "wood" in the stack's tag. getWood
 * resolves that name through ItemLibrary.woodKits for the display name, max damage and value. When
 * no kit matches, each of these falls back to a default. Creative tabs get one staff for each wood
 * kit.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit

import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

class ItemStaff(properties: Properties) : ItemStaffBasic(properties), ValueProvider {

    init {
        ItemValues.setValueProvider(this, this)
    }

    override fun fillItemCategory(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (!allowdedIn(group)) return

        ItemLibrary.woodKits.forEach { items.add(getItem(it)) }
    }

    override fun getName(stack: ItemStack): Component {
        val wood = getWood(stack) ?: return super.getName(stack)
        // The wood name is nested as a translation key, so a material name "oak" gives
        // "staff.rsmc.oak".
        return TranslatableComponent(stack.m_41778_(), TranslatableComponent("staff.rsmc.${wood.materialName}"))
    }

    /**
     * A missing or unknown wood falls back to the base item's durability.
     */
    override fun getMaxDamage(stack: ItemStack) = getWood(stack)?.maxUses ?: super.getMaxDamage(stack)

    override fun getValue(stack: ItemStack): Int {
        // The value is taken from the matching kit's shortbow, or 0 when no kit is found.
        return getWood(stack)?.shortbow?.value ?: 0
    }

    fun getItem(wood: WoodItemKit): ItemStack = this.stack.apply {
        m_41784_().putString(KEY_WOOD, wood.materialName)
    }

    companion object {
        private const val KEY_WOOD = "wood"
        /**
         * Kept in the companion so wood can be resolved from any stack without an ItemStaff
         * instance.
         */
        fun getWood(stack: ItemStack): WoodItemKit? =
            stack.m_41783_()?.getString(KEY_WOOD)?.let { ItemLibrary.woodKits[it] }

    }
}
