package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/** Fires ammo of its type from the RSMC ammo slot. */
open class ItemProjectileLauncher(properties: Properties, val type: ProjectileType, val velocity: Float, val ticks: Long) : Item(properties)
