package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState

/**
 * Posted when [entity] harvests a block; listeners may change the drops.
 */
class AutoInjectHarvest(entity: LivingEntity, val state: BlockState, val drops: MutableList<ItemStack>) : RSMCEntityEvent(entity)
