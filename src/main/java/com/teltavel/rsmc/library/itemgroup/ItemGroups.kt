package com.teltavel.rsmc.library.itemgroup

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

object ItemGroups {
    val barrowsItems = group("barrows_items", ItemGroupBarrowsItems)
    val cooking = group("cooking", ItemGroupCooking)
    val crafting = group("crafting", ItemGroupCrafting)
    val farming = group("farming", ItemGroupFarming)
    val fletching = group("fletching", ItemGroupFletching)
    val herblore = group("herblore", ItemGroupHerblore)
    val jewelry = group("jewelry", ItemGroupJewelry)
    val magic = group("magic", ItemGroupMagic)
    val magicArmor = group("magic_armor", ItemGroupMagicArmor)
    val magicWeapons = group("magic_weapons", ItemGroupMagicWeapons)
    val meleeArmor = group("melee_armor", ItemGroupMeleeArmor)
    val meleeWeapons = group("melee_weapons", ItemGroupMeleeWeapons)
    val rangedArmor = group("ranged_armor", ItemGroupRangedArmor)
    val rangedWeapons = group("ranged_weapons", ItemGroupRangedWeapons)
    val runecrafting = group("runecrafting", ItemGroupRunecrafting)
    val smithing = group("smithing", ItemGroupSmithing)
    val special = group("special", ItemGroupSpecial)
    val tools = group("tools", ItemGroupTools)

    /** The icon is made on demand, once the items exist. */
    private fun group(name: String, icon: () -> ItemStack): CreativeModeTab = object : CreativeModeTab("rsmc_$name") {
        override fun m_6976_(): ItemStack = icon()
    }
}
