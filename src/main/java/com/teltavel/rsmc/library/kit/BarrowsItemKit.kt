/*
 * Groups one set of Barrows gear, a weapon plus head, body and legs armor, registered together
 * under a shared name. A private Registration holder creates the four item registrations when the
 * kit is built, and the public properties resolve them on each read. hasFullSet and equipToEntity
 * work with these items on a living entity. postInit runs the caller's setup block, then adds
 * guide entries for all four items.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item

class BarrowsItemKit(
    props: Item.Properties,
    name: String,
    supplier: () -> Item,
    internal val getArmorModels: () -> BarrowsArmorModels,
    private val setup: BarrowsItemKit.() -> Unit
) : ItemKit(name, 1f) {
    /**
     * Built during construction and handed this kit, so the armor renderers can reach the models
     * through it.
     */
    private val register = Registration(name, supplier, props, this)
    /**
     * Each getter calls get() on the stored registration on every read; the kit keeps no copy of
     * the item.
     */
    val weapon get() = register.weapon.get()
    val head get() = register.head.get()
    val body get() = register.body.get()
    val legs get() = register.legs.get()


    /**
     * Checks head, chest and legs in that order and returns false at the first mismatch; the
     * weapon is never checked, so any held item still counts.
     */
    fun hasFullSet(entity: LivingEntity): Boolean {
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() != head) return false
        if (entity.m_6844_(EquipmentSlot.CHEST).m_41720_() != body) return false
        if (entity.m_6844_(EquipmentSlot.LEGS).m_41720_() != legs) return false
        return true
    }

    /**
     * Puts the weapon's stack in the main hand and one stack of each armor piece in its slot.
     */
    fun equipToEntity(entity: LivingEntity) {
        entity.m_21008_(InteractionHand.MAIN_HAND, weapon.getStack())
        entity.m_8061_(EquipmentSlot.HEAD, head.getStack())
        entity.m_8061_(EquipmentSlot.CHEST, body.getStack())
        entity.m_8061_(EquipmentSlot.LEGS, legs.getStack())
    }

    /**
     * The setup block always runs before any guide is added.
     */
    override fun postInit() {
        setup()
        Guides.builtin {
            addGuide(head, "armor")
            addGuide(body, "armor")
            addGuide(legs, "armor")
            addGuide(weapon, "wielding")
        }
    }

    /**
     * For key "armor" this passes "guide.armor.notification" and "guide.armor.description", always
     * under "guide.category.barrows".
     */
    private fun Guides.addGuide(item: Item, key: String) {
        addItemGuidesFromRequirements(
            item,
            "guide.${key}.notification",
            "guide.${key}.description",
            "guide.category.barrows"
        )
    }

    /**
     * Models are read through the kit inside each renderer lambda, not captured here.
     */
    private class Registration(
        name: String,
        supplier: () -> Item,
        props: Item.Properties,
        kit: BarrowsItemKit
    ) {

        val weapon = ItemLibrary.item("item_barrows_weapon_${name}", supplier)
        /**
         * With name "x" this registers "item_barrows_head_x"; head and body share renderer key
         * "barrows_main_x" and the main model, while legs use "barrows_legs_x" and the legs model.
         */
        val head = ItemLibrary.item("item_barrows_head_${name}") {
            ItemUndecoratableArmor(
                props,
                RSMCEquipmentSlot.HEAD,
                UndecoratedEquipmentRenderer("barrows_main_${name}") { kit.getArmorModels().main }
            )
        }
        val body = ItemLibrary.item("item_barrows_body_${name}") {
            ItemUndecoratableArmor(
                props,
                RSMCEquipmentSlot.CHEST,
                UndecoratedEquipmentRenderer("barrows_main_${name}") { kit.getArmorModels().main }
            )
        }
        val legs = ItemLibrary.item("item_barrows_legs_${name}") {
            ItemUndecoratableArmor(
                props,
                RSMCEquipmentSlot.LEGS,
                UndecoratedEquipmentRenderer("barrows_legs_${name}") { kit.getArmorModels().legs }
            )
        }

    }


}
