/*
 * Declares the mod's creative tabs, and group() builds each one as an anonymous CreativeModeTab.
 * Its label is the name with an rsmc_ prefix, so "cooking" becomes "rsmc_cooking". group() stores
 * the icon supplier without calling it, and only the override calls it, so the item lookups inside
 * the suppliers wait until then. Kit registrations reach these tabs through props to place their
 * items.
 */
package com.teltavel.rsmc.library.itemgroup

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

object ItemGroups {
    val barrowsItems = group("barrows_items", ItemGroupBarrowsItemsIcon)
    val cooking = group("cooking", ItemGroupCookingIcon)
    val crafting = group("crafting", ItemGroupCraftingIcon)
    val farming = group("farming", ItemGroupFarmingIcon)
    val fletching = group("fletching", ItemGroupFletchingIcon)
    val herblore = group("herblore", ItemGroupHerbloreIcon)
    val jewelry = group("jewelry", ItemGroupJewelryIcon)
    val magic = group("magic", ItemGroupMagicIcon)
    val magicArmor = group("magic_armor", ItemGroupMagicArmorIcon)
    val magicWeapons = group("magic_weapons", ItemGroupMagicWeaponsIcon)
    val meleeArmor = group("melee_armor", ItemGroupMeleeArmorIcon)
    val meleeWeapons = group("melee_weapons", ItemGroupMeleeWeaponsIcon)
    val rangedArmor = group("ranged_armor", ItemGroupRangedArmorIcon)
    val rangedWeapons = group("ranged_weapons", ItemGroupRangedWeaponsIcon)
    val runecrafting = group("runecrafting", ItemGroupRunecraftingIcon)
    val smithing = group("smithing", ItemGroupSmithingIcon)
    val special = group("special", ItemGroupSpecialIcon)
    val tools = group("tools", ItemGroupToolsIcon)

    /** The icon is made on demand, once the items exist. */
    private fun group(name: String, icon: () -> ItemStack): CreativeModeTab = object : CreativeModeTab("rsmc_$name") {
        // Calls icon on every invocation, and the tab keeps no stack of its own.
        override fun m_6976_(): ItemStack = icon()
    }
}
