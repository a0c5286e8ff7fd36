/*
 * Armour item that equips into the vanilla slot given by its RSMC slot's parent and reports a
 * fixed base item for decoration. Living entities are refused unless they meet the stack's
 * equipment requirements.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemArmor(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    private val baseItem: Item,
    override val equipmentRenderer: EquipmentRenderer
) : Item(properties), EquippableItem, DecoratableItem {

    override fun getBaseItem(stack: ItemStack) = baseItem

    override fun canEquip(stack: ItemStack, armorType: EquipmentSlot, entity: Entity): Boolean {
        if (!super.canEquip(stack, armorType, entity)) return false
        // Entities that are not living pass once the superclass check succeeds, with no
        // requirement check.
        if (entity !is LivingEntity) return true

        // A stack without equipment details or requirements can always be equipped.
        return stack.getEquipmentDetails()?.getEquipRequirements(stack)?.canAccess(entity) ?: true
    }

    override fun getEquipmentSlot(stack: ItemStack?): EquipmentSlot? = equipmentSlot.parent
}
