package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

/**
 * Each call builds a plain Item from the shared Props.magic properties.
 */
val SpiritShardItem = { Item(Props.magic) }
