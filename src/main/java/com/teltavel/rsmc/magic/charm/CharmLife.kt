/*
 * Registers a combat-damage handler that saves a player from a hit that would leave them at low
 * health. It moves them to the world spawn, cancels the damage and spends charges equal to the
 * bronze kit's max uses.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.getDouble
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object CharmLife : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[CombatDamageEvent::class] = this::onDamage
    }

    private fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        if (entity !is Player) return
        if (event.attacker == entity) return // don't allow self-inflicted damage to trigger it
        val threshold = (entity.health - event.amount) / entity.maxHealth
        // The handler fires only when health after the hit stays above zero and is at most 0.2 ×
        // power of max health. For example, max 20, health 6 and damage 3 give 0.15, which passes
        // at power 1.
        if (threshold <= 0.0f || threshold > 0.2 * power) return

        val levelData = entity.level.levelData
        // Adding 0.5 on each axis centres the player in the spawn block.
        val spawn = BlockPos(
                levelData.xSpawn,
                levelData.ySpawn,
                levelData.zSpawn).getDouble().add(0.5, 0.5, 0.5)

        entity.moveTo(spawn)
        event.isCanceled = true
        ItemJewelry.useCharges(source, ItemLibrary.kit_bronze.maxUses, entity)
    }
}
