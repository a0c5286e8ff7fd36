package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

/**
 * Provides a getter for an item kit's seed item
 */
interface SeedProvider {
    /**
     * Kits backed by registry objects resolve this lazily, so read it only after registration.
     */
    val seed: Item
}
