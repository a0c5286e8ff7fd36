/*
 * Registers one leather material's hide, leather and ranged armor pieces, with every call running
 * during construction in declaration order. Unlike the metal and gem kits, each id starts with
 * name: "green" gives "green_kebbit_hide" and "green_leather_cowl". The hide and leather are plain
 * crafting-tab items tinted with kit.color. The armor, buckler and cloak factories receive this,
 * so they can read rangedArmorProps and armorColor.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

class LeatherItemKitRegister(name: String, private val kit: LeatherItemKit) {
    /**
     * This is a getter, so every read fetches the ranged armor tab's props again and applies
     * kit.maxUses.
     */
    internal val rangedArmorProps get() = ItemGroups.rangedArmor.props.m_41503_(kit.maxUses)
    /**
     * It is declared above every line that passes this, so it is already set if a factory reads it
     * during construction.
     */
    internal val armorColor = ArmorColor(kit.color)

    val kebbit_hide = ItemLibrary.item("${name}_kebbit_hide") { Item(ItemGroups.crafting.props).tint(kit.color) }
    val kebbit_leather = ItemLibrary.item("${name}_kebbit_leather") { Item(ItemGroups.crafting.props).tint(kit.color) }
    /**
     * Boots, chest and cowl share the "leather_main" key, while legs and vambrace use their own.
     * The model lambda is passed uncalled.
     */
    val boots = ItemLibrary.item("${name}_leather_boots", LeatherItemKitArmor(this, RSMCEquipmentSlot.FEET, "leather_main") { ArmorModels.Generic.boots })
    val legs = ItemLibrary.item("${name}_leather_legs", LeatherItemKitArmor(this, RSMCEquipmentSlot.LEGS, "leather_legs") { ArmorModels.Generic.legs })
    val chest = ItemLibrary.item("${name}_leather_chest", LeatherItemKitArmor(this, RSMCEquipmentSlot.CHEST, "leather_main") { ArmorModels.Generic.body })
    val cowl = ItemLibrary.item("${name}_leather_cowl", LeatherItemKitArmor(this, RSMCEquipmentSlot.HEAD, "leather_main") { ArmorModels.Generic.head })
    val vambrace = ItemLibrary.item("${name}_leather_vambrace", LeatherItemKitArmor(this, RSMCEquipmentSlot.GLOVES, "leather_gloves") { ArmorModels.Generic.gloves })
    val buckler = ItemLibrary.item("${name}_leather_buckler", LeatherItemKitBuckler(this))
    val cloak = ItemLibrary.item("${name}_leather_cloak", LeatherItemKitCloak(this))
}
