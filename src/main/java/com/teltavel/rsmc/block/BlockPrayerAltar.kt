package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

/** Remains used on it are sacrificed (see PrayerAltarConfig). */
class BlockPrayerAltar(props: BlockBehaviour.Properties) : Block(props)
