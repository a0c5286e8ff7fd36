/*
 * Registers one gem material's storage block, raw gem items, slayer gem and magic armor. Each
 * property's ItemLibrary or ItemFactories call runs while this object is constructed, in
 * declaration order. Every item is tinted with kit.color, and every id ends in name: "sapphire"
 * gives "item_gem_sapphire". The raw items and block go in the crafting tab and the slayer gem
 * goes in the tools tab. The armor, bulwark and mantle factories receive this, so they can read
 * magicArmorProps and armorColor.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item

class GemItemKitRegistration(name: String, private val kit: GemItemKit) {
    /**
     * This is a getter, so every read fetches the magic armor tab's props again and applies
     * kit.maxUses to them.
     */
    internal val magicArmorProps get() = ItemGroups.magicArmor.props.m_41503_(kit.maxUses)
    /**
     * This is built once from kit.color. It is declared above every line that passes this, so it
     * is already set if those factories read it during construction.
     */
    internal val armorColor = ArmorColor(kit.color)

    val storage_block = ItemFactories.translucentStorageBlock("block_$name", ItemGroups.crafting, kit.color)
    val uncut_gem = ItemLibrary.item("item_uncut_$name") { Item(ItemGroups.crafting.props).tint(kit.color) }
    val gem = ItemLibrary.item("item_gem_$name") { Item(ItemGroups.crafting.props).tint(kit.color) }
    val gemscale = ItemLibrary.item("item_gemscale_$name") { Item(ItemGroups.crafting.props).tint(kit.color) }
    val slayer_gem = ItemLibrary.item("item_slayer_gem_$name") {
        // The gem requires Slayer at kit.level and also receives kit.materialName, and its props
        // come from the tools tab.
        ItemSlayerGem(ItemGroups.tools.props.m_41487_(1), SkillRequirements().require(Skills.SLAYER, kit.level), kit.materialName).tint(kit.color)
    }
    /**
     * Boots, chest and hood share the "gemscale_main" key, while legs and gloves each have their
     * own. The model lambda is passed uncalled.
     */
    val boots = ItemLibrary.item("item_boots_$name", GemItemKitArmorFactory(this, RSMCEquipmentSlot.FEET, "gemscale_main") { ArmorModels.Generic.boots })
    val legs = ItemLibrary.item("item_legs_$name", GemItemKitArmorFactory(this, RSMCEquipmentSlot.LEGS, "gemscale_legs") { ArmorModels.Generic.legs })
    val chest = ItemLibrary.item("item_chest_$name", GemItemKitArmorFactory(this, RSMCEquipmentSlot.CHEST, "gemscale_main") { ArmorModels.Generic.body })
    val hood = ItemLibrary.item("item_hood_$name", GemItemKitArmorFactory(this, RSMCEquipmentSlot.HEAD, "gemscale_main") { ArmorModels.Generic.head })
    val gloves = ItemLibrary.item("item_gloves_$name", GemItemKitArmorFactory(this, RSMCEquipmentSlot.GLOVES, "gemscale_gloves") { ArmorModels.Generic.gloves })
    val bulwark = ItemLibrary.item("item_bulwark_$name", GemItemKitBulwarkFactory(this))
    val mantle = ItemLibrary.item("item_mantle_$name", GemItemKitMantleFactory(this))
}
