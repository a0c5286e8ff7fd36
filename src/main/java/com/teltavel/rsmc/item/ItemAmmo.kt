/*
 * Ammunition item with a fixed projectile type and an int colour.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

class ItemAmmo(properties: Properties, val type: ProjectileType, val color: Int) : Item(properties)
