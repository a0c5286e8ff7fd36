/*
 * Registers every item of one dragonhide tier: hide and leather as tinted crafting items, five
 * tinted armor pieces, a buckler and a cloak, plus baby and adult spawn eggs for the kit's dragon
 * family. The seven wearable items share one ranged-armor property set whose durability is the
 * kit's maxUses. Each entry is built by ItemLibrary from a factory lambda. The wearable factories
 * call leather.get(), so they rely on the leather entry being resolvable when they run.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import java.awt.Color

import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.item.Item

class DragonhideItemRegistry(name: String, kit: DragonhideItemKit) {
    private val craftingItemProps = Item.Properties().m_41491_(ItemGroups.crafting)

    val hide = ItemLibrary.item("${name}_dragonhide") { Item(craftingItemProps).tint(kit.color) }
    val leather = ItemLibrary.item("${name}_dragon_leather") { Item(craftingItemProps).tint(kit.color) }

    /**
     * Reads kit.maxUses during construction, so the kit must set maxUses before it creates this
     * registry; all seven wearable items share this one Properties object.
     */
    private val rangedArmorProps = Item.Properties().m_41491_(ItemGroups.rangedArmor).m_41503_(kit.maxUses)
    private val armorColor = ArmorColor(kit.color)

    val boots = armor("${name}_dragonhide_boots", RSMCEquipmentSlot.FEET, "leather_main") { ArmorModels.Generic.boots }
    val legs = armor("${name}_dragonhide_legs", RSMCEquipmentSlot.LEGS, "leather_legs") { ArmorModels.Generic.legs }
    val chest = armor("${name}_dragonhide_chest", RSMCEquipmentSlot.CHEST, "leather_main") { ArmorModels.Generic.body }
    val cowl = armor("${name}_dragonhide_cowl", RSMCEquipmentSlot.HEAD, "leather_main") { ArmorModels.Generic.head }
    val vambrace = armor("${name}_dragonhide_vambrace", RSMCEquipmentSlot.GLOVES, "leather_gloves") { ArmorModels.Generic.gloves }

    val buckler = ItemLibrary.item("${name}_dragonhide_buckler") {
        ItemDecoratableMeleeWeapon(rangedArmorProps, leather.get()).tint(armorColor)
    }

    val cloak = ItemLibrary.item("${name}_dragonhide_cloak") { ItemCape(rangedArmorProps, leather.get(), "leather_cape").tint(armorColor) }

    /**
     * The baby egg keeps the tier color first and a copy brightened three times second; the adult
     * egg puts a copy darkened three times first and the tier color second.
     */
    val spawn_baby = ItemLibrary.spawnEggFor("baby_${name}_dragon", kit.color to Color(kit.color).brighter().brighter().brighter().rgb, kit.family.baby.entityType::get)
    val spawn_adult = ItemLibrary.spawnEggFor("${name}_dragon", Color(kit.color).darker().darker().darker().rgb to kit.color, kit.family.adult.entityType::get)

    /**
     * Builds the five slot pieces; each one hands its path and model supplier to its own
     * DecoratedEquipmentRenderer and is tinted with armorColor.
     */
    private fun armor(name: String, slot: RSMCEquipmentSlot, path: String, model: () -> HumanoidModel<*>)
        = ItemLibrary.item(name) { ItemArmor(rangedArmorProps, slot, leather.get(), DecoratedEquipmentRenderer(path, model)).tint(armorColor) }
}
