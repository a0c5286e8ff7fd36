/*
 * Predicates decide which ItemStacks each skill pouch accepts, matching either by the item's class
 * or by membership in lists assembled from ItemLibrary kits and fixed entries. Every list is
 * rebuilt on each call and passed to isIn, which compares each candidate's item with the stack's
 * item. Some checks also treat any non-null result from stack helpers such as getHealAmount or
 * getHerb as a match. Each function has the (ItemStack) -> Boolean shape of ItemPouchFactory's
 * validityCheck.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.*
import com.teltavel.rsmc.library.item.ItemLibrary as L
import com.teltavel.rsmc.skill.construction.Constructions
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/** Which stacks each skill pouch accepts. */
object PouchChecks {
    /**
     * Linear scan by item identity; an empty list gives false, and since callers build the list on
     * every call, the cost grows with the number of kits.
     */
    private fun ItemStack.isIn(items: Iterable<ItemLike>) = items.any { it.m_5456_() == m_41720_() }

    /**
     * Because || short-circuits, nails and items with a Constructions entry match before the plank
     * list is ever built.
     */
    fun construction(stack: ItemStack): Boolean = stack.m_41720_() is ItemNail || Constructions[stack.m_41720_()] != null ||
        stack.isIn(L.woodKits.map { it.planks } + L.vanillaPlanks)
    /**
     * The fixed crafting items are read through get() on every call, so this check must only run
     * after they have been filled.
     */
    fun crafting(stack: ItemStack): Boolean = stack.m_41720_() is ItemJewelry ||
        stack.isIn(L.gemKits.flatMap { listOf(it.uncut_gem, it.gem, it.gemscale) } + L.leatherKits.flatMap { listOf(it.kebbit_hide, it.kebbit_leather) } +
            L.dragonhideKits.flatMap { listOf(it.hide, it.leather) } + listOf(L.item_wool_ball, L.item_molten_glass, L.item_soda_ash,
            L.item_mould_amulet, L.item_mould_bracelet, L.item_mould_necklace, L.item_mould_ring).map { it.get() })
    fun farming(stack: ItemStack): Boolean = stack.m_41720_() is ItemSeed || stack.isIn(ItemFactories.getCompostBlocks() +
        L.woodKits.map { it.sapling } + L.cropKits.map { it.harvest } + L.berryKits.map { it.harvest } + L.fruitKits.map { it.harvest })
    fun fishing(stack: ItemStack): Boolean = stack.m_41720_() is ItemFishingBase || stack.isIn(L.fishKits.map { it.raw })
    fun fletching(stack: ItemStack): Boolean = stack.isIn(L.metalKits.flatMap { it.fletchingItems.toList() } +
        L.woodKits.flatMap { listOf(it.unstrung_shortbow, it.unstrung_longbow) } + listOf(L.item_bowstring, L.item_crossbow_stock, L.item_arrowshaft,
        L.item_javelin_shaft, L.item_feather_blue, L.item_feather_cyan, L.item_feather_green, L.item_feather_orange, L.item_feather_red,
        L.item_feather_yellow).map { it.get() })
    /**
     * Any stack with a non-null heal amount counts, whatever its item class.
     */
    fun food(stack: ItemStack): Boolean = stack.getHealAmount() != null
    /**
     * Type checks run first; the helper lookups at the end are reached only when no listed item
     * matches.
     */
    fun herblore(stack: ItemStack): Boolean = stack.m_41720_().let { it is ItemPotion || it is ItemHerb || it is ItemHerbGrimy } ||
        stack.isIn(listOf(L.item_empty_vial.get(), L.item_liquid_water.get())) ||
        stack.getHerb() != null || stack.getLiquid() != null || stack.getIngredient() != null
    fun magic(stack: ItemStack): Boolean = stack.m_41720_().let { it is ItemStaffBasic || it is ItemSpellTablet } ||
        stack.isIn(L.runeKits.map { it.rune })
    fun melee(stack: ItemStack): Boolean = stack.m_41720_() is ItemMeleeWeapon || stack.isIn(L.metalKits.flatMap { it.armorItems.toList() })
    fun mining(stack: ItemStack): Boolean = stack.isIn(L.oreKits.map { it.item } + L.metalKits.map { it.pickaxe } + L.gemKits.map { it.uncut_gem })
    /**
     * Dragonhide pieces are listed one by one, while each leather kit contributes its whole
     * armorItems array.
     */
    fun ranged(stack: ItemStack): Boolean = stack.m_41720_().let { it is ItemAmmo || it is ItemThrown || it is ItemProjectileLauncher } ||
        stack.isIn(L.leatherKits.flatMap { it.armorItems.toList() } +
            L.dragonhideKits.flatMap { listOf(it.boots, it.legs, it.chest, it.cowl, it.vambrace, it.buckler, it.cloak) })
    fun runecrafting(stack: ItemStack): Boolean = stack.m_41720_() is ItemTalisman ||
        stack.isIn(L.runeKits.flatMap { listOf(it.rune, it.orb) } + listOf(L.item_rune_essence.get(), L.item_orb_uncharged.get()))
    fun smithing(stack: ItemStack): Boolean = stack.m_41720_() is ItemHammer ||
        stack.isIn(L.metalKits.flatMap { it.smithingItems.toList() } + L.item_bar_ancient.get())
    fun woodcutting(stack: ItemStack): Boolean = stack.isIn(L.woodKits.map { it.log } + L.vanillaLogs + L.metalKits.map { it.hatchet })
}
