/*
 * Adds a harvest item to what SeedProvider already exposes.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

interface HarvestProvider : SeedProvider {
    val harvest: Item
}
