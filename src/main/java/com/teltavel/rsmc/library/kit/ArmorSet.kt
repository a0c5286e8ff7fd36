/*
 * Groups seven Item values, boots to cape, as read-only properties.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

class ArmorSet(val boots: Item, val legs: Item, val chest: Item, val head: Item, val gloves: Item, val shield: Item, val cape: Item)
